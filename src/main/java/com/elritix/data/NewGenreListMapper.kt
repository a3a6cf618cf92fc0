package com.elritix.data

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import app.bookstore.model.BookListPage
import mapper.toBookListPage

internal object NewGenreListMapper : (PaginationModel<SearchBookModel>) -> BookListPage {
    /**
     * Item mapping is deferred to NewGenreListSupplier; toBookListPage receives the page and that supplier.
     */
    override fun invoke(it: PaginationModel<SearchBookModel>): BookListPage =
        it.toBookListPage(NewGenreListSupplier(it))
}
