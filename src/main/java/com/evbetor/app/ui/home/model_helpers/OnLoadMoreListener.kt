/*
 * A paging contract whose fetchNextPage does nothing by default.
 */
package com.evbetor.app.ui.home.model_helpers

interface OnLoadMoreListener {
    fun hasMoreToLoad(): Boolean
    fun fetchMoreData()
    fun fetchNextPage() {}
}
