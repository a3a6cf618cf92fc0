/*
 * Turns paging gestures into offsets for the view model: a refresh restarts at 0, and load-more
 * continues after the rows already held.
 */
package com.evbetor.app.ui.booktopic

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class BookTopicLoadListener(private val fragment: BookTopicFragment) : BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onLoadMoreRequested() {
        // With 20 topics loaded, the next request asks for offset 20.
        fragment.viewModel.offsets.onNext(fragment.adapter.data.size)
    }

    override fun onRefresh() {
        fragment.viewModel.offsets.onNext(0)
    }

}
