/*
 * Sends swipe-to-refresh and adapter load-more requests from GenreSearchListFragment to its view
 * model's loadPage.
 */
package com.evbetor.app.ui.genre.list.search

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class GenreSearchListRefreshLoadListener(private val fragment: GenreSearchListFragment) :
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    override fun onRefresh() {
        fragment.mViewModel.loadPage(0)
    }

    override fun onLoadMoreRequested() {
        // The count of books already shown is the offset: with 20 shown, loadPage asks for page 2.
        fragment.mViewModel.loadPage(fragment.mAdapter.data.size)
    }
}
