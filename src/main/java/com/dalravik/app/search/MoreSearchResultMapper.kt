/*
 * Maps a further results page to a resource. A negative next index, such as -1, gives the ended
 * state with no data. Any other index, or none (read as 0), gives success with the page.
 */
package com.dalravik.app.search

import app.bookstore.model.BookListPage
import app.state.ChapterSuccess
import app.state.ComponentResource
import app.state.LoadMoreEndedStatus

object MoreSearchResultMapper : (BookListPage) -> ComponentResource<*> {
    override fun invoke(it: BookListPage): ComponentResource<*> {
        return if ((it.nextPageIndex ?: 0) < 0) {
            ComponentResource(LoadMoreEndedStatus, null)
        } else {
            ComponentResource(ChapterSuccess, it)
        }
    }
}
