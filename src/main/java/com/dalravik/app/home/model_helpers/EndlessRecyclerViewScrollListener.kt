package com.dalravik.app.home.model_helpers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Subclasses load the next page in onLoadMore when the last visible item comes within
 * visibleThreshold of the end.
 */
abstract class EndlessRecyclerViewScrollListener(private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 5
    // The current offset index of data you have loaded
    private var currentPage = 0
    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0
    // True if we are still waiting for the last set of data to load.
    var loading = true
    // The starting page index
    private var startingPageIndex = 0

    init {
        if (layoutManager is StaggeredGridLayoutManager) {
            // With 3 spans the threshold grows from 5 to 15, since each row holds several items.
            visibleThreshold *= layoutManager.spanCount
        } else if (layoutManager is GridLayoutManager) {
            visibleThreshold = 5
        }
    }

    private val lastVisibleItem: Int
        private get() {
            var lastVisibleItemPosition = 0
            lastVisibleItemPosition = if (layoutManager is StaggeredGridLayoutManager) {
                getLastVisibleItem(layoutManager.findLastVisibleItemPositions(null))
            } else if (layoutManager is GridLayoutManager) {
                layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is LinearLayoutManager) {
                layoutManager.findLastVisibleItemPosition()
            } else {
                // Layout managers other than the three handled here always report position 0.
                0
            }
            return lastVisibleItemPosition
        }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int)
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition = lastVisibleItem
        // A negative position, such as when nothing is laid out, skips the check.
        if (lastVisibleItemPosition < 0) {
            return
        }
        val totalItemCount = layoutManager.itemCount
        // A changed item count means the last load has finished
        if (loading && totalItemCount != previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // currentPage starts at 0, so the first request is page 1.
            currentPage++
            loading = true
            onLoadMore(currentPage)
        }
    }

    /**
     * Call this after the data is replaced. Loading then waits for the next change in item count.
     */
    fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    // Returns the largest int in an int array
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        // Returns the largest position, or 0 for an empty array.
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }
}
