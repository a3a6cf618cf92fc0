/*
 * Serves both swipe-to-refresh and load-more for one CommentListFragment. Each asks its view model
 * for comments of the fragment's type, starting at an offset.
 */
package com.evbetor.app.ui.comment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class CommentListRefreshListener(val fragment: CommentListFragment) :
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    override fun onRefresh() {
        val viewModel = fragment.viewModel
        // Offset 0 reloads the list from the start.
        viewModel.requestCommentList(0, fragment.type)
    }

    override fun onLoadMoreRequested() {
        val viewModel = fragment.viewModel
        // The offset is the number of rows already loaded: with 20 rows, the next request starts
        // at 20.
        viewModel.requestCommentList(fragment.adapter.data.size, fragment.type)
    }
}
