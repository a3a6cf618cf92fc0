/*
 * Maps each SearchBookModel in the held page to a SimpleBookItem, keeping the page order; an empty
 * page gives an empty list.
 */
package com.elritix.data.search

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import app.bookstore.model.SimpleBookItem
import mapper.toSimpleBookItem

class SearchBook2Items(private val page: PaginationModel<SearchBookModel>) : () -> List<SimpleBookItem> {
    override operator fun invoke(): List<SimpleBookItem> {
        return page.data.map {
            it .toSimpleBookItem()
        }
    }
}
