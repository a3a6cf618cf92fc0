/*
 * Kind 0 leaves the screen via the activity's back handling; any other kind shows loading and
 * reloads history from page 0.
 */
package com.dalravik.app.audiolog

import android.view.View

class AudioHistoryClickListener(private val fragment: AudioHistoryFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.activity?.onBackPressed()

            else -> {
                fragment.mStateHelper.showLoading()
                fragment.viewModel.refresh()
            }
        }
    }
}
