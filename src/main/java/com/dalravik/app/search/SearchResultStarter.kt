package com.dalravik.app.search

import io.reactivex.internal.operators.completable.c_2
import app.bookstore.model.BookListPage
import schedulers.RxSchedulers

class SearchResultStarter(private val viewModel: AudioSearchViewModel) : (BookListPage) -> Unit {
    override fun invoke(page: BookListPage) {
        val keyword = viewModel.keyword
        // Reruns the current keyword from index 0, whatever page was received.
        val initial = 0
        c_2(AdViewModelFactory(viewModel, keyword, initial), 1)
            .i(RxSchedulers.background)
            .f()
    }
}
