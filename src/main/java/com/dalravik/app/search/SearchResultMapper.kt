package com.dalravik.app.search

import app.bookstore.model.BookListPage
import app.state.ChapterLoading
import app.state.ChapterSuccess
import app.state.ComponentResource
import app.state.LoadMoreEndedStatus

object SearchResultMapper : (BookListPage) -> ComponentResource<*> {
    override fun invoke(it: BookListPage): ComponentResource<*> {
        // Order matters: an empty result (total 0) maps to no data (the empty page) before the
        // end-of-list check can run.
        return if (it.total == 0) {
            ComponentResource(state.Parsing, null)
        } else if ((it.nextPageIndex ?: 0) < 0) {
            ComponentResource(LoadMoreEndedStatus, null)
        } else {
            ComponentResource(ChapterSuccess, it)
        }
    }
}
