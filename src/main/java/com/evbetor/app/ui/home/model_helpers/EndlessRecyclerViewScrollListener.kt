package com.evbetor.app.ui.home.model_helpers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Fires onLoadMore once the last visible position comes within visibleThreshold of the item count,
 * then waits for the item count to change before it can fire again.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    var visibleThreshold = 5// The current offset index of data you have loaded
    private var currentPage = 0// The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0// True if we are still waiting for the last set of data to load.
    var loading = true// Sets the starting page index
    private val startingPageIndex = 0

    /**
     * A staggered grid shows several items per row, so the threshold scales with span count: 5
     * with 3 spans becomes 15.
     */
    init {
        if (layoutManager is StaggeredGridLayoutManager) {
            visibleThreshold *= layoutManager.spanCount
        } else if (layoutManager is GridLayoutManager) {
            visibleThreshold = 5
        }
    }


    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition: Int = getLastVisibleItem()
        val totalItemCount: Int = layoutManager.itemCount

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount != previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // The page number goes up before the call, so the first load after a reset asks for
            // page 1.
            currentPage++
            loading = true
            onLoadMore(currentPage)
        }
    }

    // Call this method whenever performing new searches
    fun resetState() {
        // Loading goes back to true, so the next item count seen is recorded as a finished load.
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(
        page: Int
    )

    // Get the last visible item
    private fun getLastVisibleItem(): Int {
        // Any other layout manager reports 0.
        var lastVisibleItemPosition = 0
        if (layoutManager is StaggeredGridLayoutManager) {
            lastVisibleItemPosition = getLastVisibleItem(
                layoutManager.findLastVisibleItemPositions(null)
            )
            // get maximum element within the list
        } else if (layoutManager is GridLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so this branch has to stay above the
            // Linear one.
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            lastVisibleItemPosition =
                layoutManager.findLastVisibleItemPosition()
        }
        return lastVisibleItemPosition
    }

    /**
     * Returns the largest per-span position, so [7, 9, 8] gives 9; an empty array gives 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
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
