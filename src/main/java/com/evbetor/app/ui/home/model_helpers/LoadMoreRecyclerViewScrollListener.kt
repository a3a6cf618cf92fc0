/*
 * Sends the parent's load trigger to fetchMoreData, or to fetchNextPage once hasMoreData is false.
 * It ignores triggers while either loading flag is set.
 */
package com.evbetor.app.ui.home.model_helpers

import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreRecyclerViewScrollListener(
    layoutManager: RecyclerView.LayoutManager
) : EndlessRecyclerViewScrollListener(layoutManager), OnLoadMoreListener {
    private var loadingMore = false
    private var loadingNext = false
    override fun onLoadMore(page: Int) {
        if (hasMoreData && !loadingMore && !loadingNext) {
            fetchMoreData()
        } else if (!loadingMore && !loadingNext) {
            fetchNextPage()
        }
    }
    fun setIsLoadMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
        // Copies the flag into the parent's loading. Passing false turns threshold checks back on
        // at once, without waiting for the item count to change.
        loading = loadingMore
    }
    fun setLoadNext(loadingNext: Boolean) {
        this.loadingNext = loadingNext
    }

    var hasMoreData = true
    override fun hasMoreToLoad() = hasMoreData
}
