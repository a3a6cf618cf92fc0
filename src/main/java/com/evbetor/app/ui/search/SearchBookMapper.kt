/*
 * Maps a search page to a LoadResult and checks total first. A total of 0 gives
 * ComponentStateSuccess with no data, even when next is negative. Otherwise a negative next gives
 * EmptyState, and anything else gives SuccessState with the page.
 */
package com.evbetor.app.ui.search

import app.bookstore.model.BookListPage
import state.ComponentStateSuccess
import state.EmptyState
import state.LoadResult
import state.SuccessState

object SearchBookMapper : Function1<BookListPage, LoadResult<*>> {
    override fun invoke(it: BookListPage): LoadResult<*> {
        if (it.total == 0) return LoadResult(ComponentStateSuccess, null)
        return if (it.next != null && it.next!! < 0) {
            LoadResult(EmptyState, null)
        } else {
            LoadResult(SuccessState, it)
        }
    }
}
