/*
 * Routes a search-bar click on a SearchActivity by the action code fixed at construction. Code 1
 * goes back, and 0 clears the query, refocuses the field and opens the soft keyboard. Any other
 * value searches the current text, then drops focus from the field.
 */
package com.evbetor.app.ui.search

import android.view.View
import com.evbetor.app.util.AppUtils

class SearchBarClickListener(val activity: SearchActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                activity.onBackPressed()
            }
            0 -> {
                activity.mBinding.searchView.setText("")
                activity.mBinding.searchView.requestFocus()
                AppUtils.run { activity.mBinding.searchView.toggleSoftInput(true) }
            }
            else -> {
                activity.showSearchResult(activity.mBinding.searchView.text)
                activity.mBinding.searchView.clearFocus()
            }
        }
    }
}
