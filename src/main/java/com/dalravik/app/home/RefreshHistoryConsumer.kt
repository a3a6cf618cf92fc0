/*
 * Takes a paged history result and pushes its items, trimmed to a fixed count, to the view model's
 * historySubject.
 */
package com.dalravik.app.home

import app.bookstore.model.BookItem
import app.bookstore.model.PagedResult
import io.reactivex.functions.Consumer

internal class RefreshHistoryConsumer(
    private val homeViewModel: HomeViewModel,
) : Consumer<PagedResult<BookItem>> {
    // Publishes at most the first four history entries.
    override fun accept(result: PagedResult<BookItem>) {
        // With seven items, indices 0 to 3 are published; subList returns a view over
        // result.items.
        if (result.items.size > 4) {
            homeViewModel.historySubject.onNext(result.items.subList(0, 4))
        } else {
            homeViewModel.historySubject.onNext(result.items)
        }
    }
}
