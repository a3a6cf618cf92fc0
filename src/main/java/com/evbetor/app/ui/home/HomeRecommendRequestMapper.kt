/*
 * Turns a home recommendation list into a Resource marked Empty or Success.
 */
package com.evbetor.app.ui.home

import app.bookstore.model.RecommendItem
import resource.Resource
import resource.ResourceState

object HomeRecommendRequestMapper : (List<RecommendItem>) -> Resource<List<RecommendItem>> {
    override operator fun invoke(it: List<RecommendItem>): Resource<List<RecommendItem>> {
        // An empty list gives Empty with null data; any other list is kept as Success data.
        return if (it.isEmpty()) Resource(ResourceState.Empty, null) else Resource(
            ResourceState.Success,
            it
        )
    }
}
