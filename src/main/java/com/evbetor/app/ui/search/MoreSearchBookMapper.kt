/*
 * Turns a loaded page into a LoadResult: a negative next value gives EmptyState with no data, and
 * anything else, including a null next, gives SuccessState carrying the page.
 */
package com.evbetor.app.ui.search

import app.bookstore.model.BookListPage
import state.EmptyState
import state.LoadResult
import state.SuccessState

object MoreSearchBookMapper : Function1<BookListPage, LoadResult<*>> {
    override fun invoke(it: BookListPage): LoadResult<*> {
        return if (it.next != null && it.next!! < 0) {
            LoadResult(EmptyState, null)
        } else {
            LoadResult(SuccessState, it)
        }
    }
}
