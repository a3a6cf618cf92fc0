/*
 * Forwards every exclusive recommendation result, whatever its state, unchanged by emitting it on
 * the view model's recommendSubject.
 */
package com.evbetor.app.ui.exclusive

import app.bookstore.model.ExclusiveRecommend
import resource.Resource

class ExclusiveRecommendRequestConsumer(private val viewModel: ExclusiveViewModel) : (Resource<ExclusiveRecommend>) -> Unit {
    override operator fun invoke(resource: Resource<ExclusiveRecommend>) {
        viewModel.recommendSubject.onNext(resource)
    }
}
