/*
 * Turns a loaded book list into a ComponentResource: an empty list gives EmptyState with null
 * data, and any other list gives SuccessState with the books.
 */
package com.evbetor.app.ui.recommend

import app.state.EmptyState
import app.state.ComponentResource
import app.state.SuccessState
import app.bookstore.model.Book2

object RecommendListMapper : Function1<List<Book2>, ComponentResource<List<Book2>?>?>{
    override fun invoke(books: List<Book2>): ComponentResource<List<Book2>?>? {
        return if (books.isEmpty()) {
            ComponentResource(EmptyState, null)
        } else {
            ComponentResource(SuccessState, books)
        }
    }
}
