package com.evbetor.app.ui.search

import com.dalravik.app.search.SearchKeywordTask
import app.bookstore.model.BookListPage
import io.reactivex.schedulers.Schedulers

class SearchKeywordLauncher(private val viewModel: SearchViewModel) : Function1<BookListPage, Unit> {
    override fun invoke(page: BookListPage) {
        // The loaded page is ignored. The keyword task runs on the background scheduler for the
        // view model's current keyword.
        io.reactivex.Completable.fromAction(SearchKeywordTask(viewModel, viewModel.keyword, 2)).subscribeOn(Schedulers.io()).subscribe()
    }
}
