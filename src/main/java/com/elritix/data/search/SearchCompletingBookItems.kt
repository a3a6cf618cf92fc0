/*
 * Turns the held page of search results into SimpleBookItem values, one per entry of page.data in
 * the original order, remapped on each call.
 */
package com.elritix.data.search

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import app.bookstore.model.SimpleBookItem
import mapper.toSimpleBookItem

class SearchCompletingBookItems(private val page: PaginationModel<SearchBookModel>) : () -> List<SimpleBookItem> {
    override operator fun invoke(): List<SimpleBookItem> {
        return page.data.map {
            it.toSimpleBookItem()
        }
    }
}
