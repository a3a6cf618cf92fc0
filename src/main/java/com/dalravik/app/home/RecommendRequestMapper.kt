/*
 * Turns a fetched recommendation list into a Resource whose state tells an empty result apart from
 * a non-empty one.
 */
package com.dalravik.app.home

import app.bookstore.model.RecommendItem
import io.reactivex.functions.Function
import resource.Resource
import resource.ResourceState

internal object RecommendRequestMapper :
    Function<List<RecommendItem>, Resource<List<RecommendItem>>> {
    override fun apply(it: List<RecommendItem>): Resource<List<RecommendItem>> {
        return if (it.isEmpty()) {
            // Empty carries null data, not the empty list.
            Resource(ResourceState.Empty, null)
        } else {
            Resource(ResourceState.Success, it)
        }
    }
}
