package com.elritix.data

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import app.bookstore.model.BookListPage
import mapper.toBookListPage

internal object GenreListMapper : (PaginationModel<SearchBookModel>) -> BookListPage {
    /**
     * Item mapping is deferred to GenreListSupplier; toBookListPage receives the page and that supplier.
     */
    override fun invoke(it: PaginationModel<SearchBookModel>): BookListPage =
        it.toBookListPage(GenreListSupplier(it))
}
