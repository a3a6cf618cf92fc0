/*
 * Forwards each recommendation Resource it receives to the view model's recommendSubject, so
 * subscribers of that subject see every emitted state.
 */
package com.dalravik.app.home

import app.bookstore.model.RecommendItem
import io.reactivex.functions.Consumer
import resource.Resource

internal class RecommendRequestConsumer(
    private val homeViewModel: HomeViewModel
) : Consumer<Resource<List<RecommendItem>>> {
    override fun accept(resource: Resource<List<RecommendItem>>) {
        homeViewModel.recommendSubject.onNext(resource)
    }
}
