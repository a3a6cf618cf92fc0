package com.evbetor.app.ui.recommend

import app.state.ComponentResource
import app.bookstore.model.Book2

/**
 * Takes a nullable ComponentResource of books, and the result may itself be null.
 */
class RecommendResultHandler(
    private val owner: RecommendBitmapPool
) : Function1<ComponentResource<List<Book2>?>?, Unit> {
    override fun invoke(loadResult: ComponentResource<List<Book2>?>?) {
        throw NullPointerException()
    }

}
