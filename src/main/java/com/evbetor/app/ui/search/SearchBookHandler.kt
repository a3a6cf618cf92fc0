/*
 * Publishes each search result on the view model's resultSubject, then stores the page's next
 * value, or 0 when there is no data, as pageSize.
 */
package com.evbetor.app.ui.search

import app.bookstore.model.BookListPage
import state.LoadResult

class SearchBookHandler(private val viewModel: SearchResultViewModel) : Function1<LoadResult<*>, Unit> {
    override fun invoke(result: LoadResult<*>) {
        viewModel.resultSubject.onNext(result)
        viewModel.pageSize = (result.data as BookListPage?)?.next ?: 0
    }
}
