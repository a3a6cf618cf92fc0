package com.dalravik.app.search

import app.bookstore.model.BookListPage
import io.reactivex.schedulers.Schedulers

class SearchResultStarter(private val viewModel: AudioSearchViewModel) : (BookListPage) -> Unit {
    override fun invoke(page: BookListPage) {
        val keyword = viewModel.keyword
        // Adds the current keyword to the search history (kind 0); the page itself is not used.
        val initial = 0
        io.reactivex.Completable.fromAction(AdViewModelFactory(viewModel, keyword, initial))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
