/*
 * Requests the next page of recommendations whenever the base scroll listener calls fetchMoreData.
 */
package com.dalravik.app.home

import androidx.recyclerview.widget.RecyclerView
import com.dalravik.app.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.evbetor.app.widget.NewStatusLayout

class AudioLoadMoreListener(
    private val fragment: AudioFragment,
    layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {
    override fun fetchMoreData() {
        with(fragment) {
            // Skipped during pull-to-refresh or while the full-page state is LOADING, so paging
            // never overlaps a reload.
            if (binding.homePageRefresh.isRefreshing || binding.homePageState.getState() == NewStatusLayout.State.LOADING) return
            // Marks load-more as active before the footer appears and the request is sent.
            loadMoreListener.setIsLoadMore(true)
            homeController.showLoadMore()
            mViewModel.requestMoreRecommends(homeController.moreBooksSize)
        }
    }
}
