/*
 * Holds one page of search models and, when invoked, maps its items to SearchBook values with
 * toBookGroup.
 */
package com.elritix.data

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import lib.app.main.mapper.toBookGroup
import app.bookstore.model.SearchBook

class SearchByTagsListLambda(
    val model: PaginationModel<SearchBookModel>
) : Function0<List<SearchBook>> {

    override fun invoke(): List<SearchBook> = model.items.map(SearchBookModel::toBookGroup)
}
