package com.evbetor.app.ui.recommend

import je.EmptyState
import je.LoadResult
import je.SuccessState
import app.bookstore.model.Book2

object RecommendListMapper : Function1<List<Book2>, LoadResult<List<Book2>?>?>{
    override fun invoke(books: List<Book2>): LoadResult<List<Book2>?>? {
        // An empty list yields EmptyState with null data, never SuccessState with an empty list.
        return if (books.isEmpty()) {
            LoadResult(EmptyState, null)
        } else {
            LoadResult(SuccessState, books)
        }
    }
}
