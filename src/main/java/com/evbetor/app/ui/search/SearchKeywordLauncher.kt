package com.evbetor.app.ui.search

import com.dalravik.app.search.SearchKeywordTask
import io.reactivex.internal.operators.completable.c_2
import app.bookstore.model.BookListPage
import schedulers.RxSchedulers

class SearchKeywordLauncher(private val viewModel: SearchViewModel) : Function1<BookListPage, Unit> {
    override fun invoke(page: BookListPage) {
        // The loaded page is ignored. The keyword task runs on the background scheduler for the
        // view model's current keyword.
        c_2(SearchKeywordTask(viewModel, viewModel.keyword, 2), 1).i(RxSchedulers.background).f()
    }
}
