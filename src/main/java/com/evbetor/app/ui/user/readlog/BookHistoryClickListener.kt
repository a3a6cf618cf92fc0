/*
 * Handles two buttons by kind: 0 goes back, and any other value shows the loading state and
 * reloads history from page 0, as the error view's retry does.
 */
package com.evbetor.app.ui.user.readlog

import android.view.View

class BookHistoryClickListener(val fragment: BookHistoryFragment,
                               val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.activity?.onBackPressed()
            else -> {
                fragment.mStateHelper.showLoading()
                val viewModel = fragment.mViewModel
                viewModel.page = 0
                viewModel.requestHistory()
            }
        }
    }
}
