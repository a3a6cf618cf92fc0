/*
 * Drives paging for the history list: pull-to-refresh resets the page to 0 before requesting,
 * while load-more requests the page cursor left by the previous result.
 */
package com.evbetor.app.ui.user.readlog

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class BookHistoryLoadListener(val fragment: BookHistoryFragment) : SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    override fun onRefresh() {
        fragment.mViewModel.page = 0
        fragment.mViewModel.requestHistory()
    }

    override fun onLoadMoreRequested() {
        fragment.mViewModel.requestHistory()
    }
}
