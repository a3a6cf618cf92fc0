/*
 * Maps the page's search-book models to domain SearchBook items via ActOperationMapper when
 * invoked; each call maps the list anew.
 */
package com.elritix.data

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import app.bookstore.model.SearchBook
import app.dispatch.ActOperationMapper

internal class GenreListSupplier(
    private val pagination: PaginationModel<SearchBookModel>,
) : () -> List<SearchBook> {
    override fun invoke() = pagination.items.map { ActOperationMapper.toSearchBook(it) }
}
