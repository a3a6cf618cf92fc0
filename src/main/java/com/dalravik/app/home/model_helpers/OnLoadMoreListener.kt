/*
 * Callback contract for paging, where fetchNextPage does nothing by default.
 */
package com.dalravik.app.home.model_helpers

interface OnLoadMoreListener {
    fun fetchMoreData()

    fun fetchNextPage() {

    }

    fun hasMoreToLoad(): Boolean
}
