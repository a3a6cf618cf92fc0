package com.evbetor.app.ui.recommend

import je.LoadResult
import app.bookstore.model.Book2

/**
 * Takes a nullable LoadResult of books, and the result may itself be null.
 */
class RecommendResultHandler(
    private val owner: RecommendBitmapPool
) : Function1<LoadResult<List<Book2>?>?, Unit> {
    override fun invoke(loadResult: LoadResult<List<Book2>?>?) {
        throw NullPointerException()
    }

}
