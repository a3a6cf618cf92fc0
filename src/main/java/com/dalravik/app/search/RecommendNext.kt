/*
 * Success callback that pushes each received Recommend value to the view model's hintSubject
 * through onNext for its subscribers.
 */
package com.dalravik.app.search

import app.bookstore.model.Recommend

internal class RecommendNext(
    private val viewModel: AudioSearchHintViewModel,
) : (Recommend) -> Unit {
    override fun invoke(books: Recommend) {
        viewModel.hintSubject.onNext(books)
    }
}
