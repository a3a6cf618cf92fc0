/*
 * Wraps an exclusive recommendation in a Resource marked Empty or Success.
 */
package com.evbetor.app.ui.exclusive

import app.bookstore.model.ExclusiveRecommend
import resource.Resource
import resource.ResourceState

object ExclusiveRecommendRequestMapper : (ExclusiveRecommend) -> Resource<ExclusiveRecommend> {
    override operator fun invoke(it: ExclusiveRecommend): Resource<ExclusiveRecommend> {
        // An empty items list gives Empty with null data, so the object itself is dropped.
        return if (it.items.isEmpty()) Resource(ResourceState.Empty, null) else Resource(
            ResourceState.Success,
            it
        )
    }
}
