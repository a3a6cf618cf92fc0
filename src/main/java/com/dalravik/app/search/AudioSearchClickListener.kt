/*
 * Handles clicks on the audio search screen, with the action code fixing the effect: 1 goes back,
 * 0 empties the search box, refocuses it and shows the keyboard, and any other code searches the
 * current text and drops focus.
 */
package com.dalravik.app.search

import android.view.View
import util.KeyboardUtils

class AudioSearchClickListener(val activity: AudioSearchActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                activity.onBackPressed()
            }
            0 -> {
                activity.mBinding.searchView.setText("")
                activity.mBinding.searchView.requestFocus()
                KeyboardUtils.toggleKeyboard(activity.mBinding.searchView, true)
            }
            else -> {
                activity.performSearch(activity.mBinding.searchView.text)
                activity.mBinding.searchView.clearFocus()
            }
        }
    }
}
