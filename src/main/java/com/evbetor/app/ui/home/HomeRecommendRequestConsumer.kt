/*
 * Forwards every home recommendation list result, whatever its state, by emitting it on the view
 * model's recommendSubject.
 */
package com.evbetor.app.ui.home

import app.bookstore.model.RecommendItem
import resource.Resource

class HomeRecommendRequestConsumer(private val viewModel: HomeViewModel) : (Resource<List<RecommendItem>>) -> Unit {
    override operator fun invoke(resource: Resource<List<RecommendItem>>) {
        viewModel.recommendSubject.onNext(resource)
    }
}
