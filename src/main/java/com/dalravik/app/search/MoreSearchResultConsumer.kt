/*
 * Publishes a load-more result on loadMoreSubject and saves its next page index. A result without
 * a page, such as the ended state, resets pageIndex to 0.
 */
package com.dalravik.app.search

import app.bookstore.model.BookListPage
import app.state.ComponentResource

class MoreSearchResultConsumer(private val viewModel: AudioSearchViewModel) : (ComponentResource<*>) -> Unit {
    override fun invoke(resource: ComponentResource<*>) {
        viewModel.loadMoreSubject.onNext(resource)
        viewModel.pageIndex = (resource.data as BookListPage?)?.nextPageIndex ?: 0
    }
}
