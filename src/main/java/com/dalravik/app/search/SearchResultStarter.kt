package com.dalravik.app.search

import app.bookstore.model.BookListPage
import io.reactivex.schedulers.Schedulers

class SearchResultStarter(private val viewModel: AudioSearchViewModel) : (BookListPage) -> Unit {
    override fun invoke(page: BookListPage) {
        val keyword = viewModel.keyword
        // Reruns the current keyword from index 0, whatever page was received.
        val initial = 0
        io.reactivex.Completable.fromAction(AdViewModelFactory(viewModel, keyword, initial))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
