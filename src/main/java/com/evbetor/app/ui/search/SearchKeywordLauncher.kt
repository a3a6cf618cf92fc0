package com.evbetor.app.ui.search

import app.bookstore.model.BookListPage
import io.reactivex.schedulers.Schedulers

class SearchKeywordLauncher(private val viewModel: SearchResultViewModel) : Function1<BookListPage, Unit> {
    override fun invoke(page: BookListPage) {
        // The loaded page is ignored. The keyword is added to the search history on the background
        // scheduler.
        val keyword = viewModel.keyword
        io.reactivex.Completable.fromAction { viewModel.repository.addKeywordHistory(keyword) }.subscribeOn(Schedulers.io()).subscribe({}, {})
    }
}
