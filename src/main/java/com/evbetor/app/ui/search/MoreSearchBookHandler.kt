/*
 * Forwards each load-more result to the view model's errorSubject, then stores the page's next
 * value, or 0 when there is no data, as pageSize.
 */
package com.evbetor.app.ui.search

import app.bookstore.model.BookListPage
import state.LoadResult

class MoreSearchBookHandler(private val viewModel: SearchResultViewModel) : Function1<LoadResult<*>, Unit> {
    override fun invoke(result: LoadResult<*>) {
        viewModel.errorSubject.onNext(result)
        viewModel.pageSize = (result.data as BookListPage?)?.next ?: 0
    }
}
