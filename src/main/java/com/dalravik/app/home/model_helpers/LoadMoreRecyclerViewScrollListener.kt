/*
 * Gates page loading on two flags: a fetch starts only while more data remains and no load is in
 * progress. Callers must update both flags as requests start and finish.
 */
package com.dalravik.app.home.model_helpers

import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreRecyclerViewScrollListener(layoutManager: RecyclerView.LayoutManager) :
    EndlessRecyclerViewScrollListener(layoutManager), OnLoadMoreListener {
    private var loadingMore = false
    private var hasMoreData = true

    /**
     * The page number is ignored, and fetchMoreData decides what to load.
     */
    override fun onLoadMore(page: Int) {
        if (hasMoreData && !loadingMore) {
            fetchMoreData()
        }
    }

    override fun hasMoreToLoad(): Boolean {
        return hasMoreData
    }

    fun setIsLoadMore(isLoadMore: Boolean) {
        this.loadingMore = isLoadMore
        // Copies the flag into the inherited loading field, so the base listener and this class
        // track the same state.
        loading = loadingMore
    }

    fun setHasMoreData(hasMoreData: Boolean) {
        this.hasMoreData = hasMoreData
    }
}
