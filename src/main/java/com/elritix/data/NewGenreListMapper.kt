package com.elritix.data

import com.google.android.gms.internal.appset.f_2
import com.elritix.data.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import app.bookstore.model.BookListPage

internal object NewGenreListMapper : (PaginationModel<SearchBookModel>) -> BookListPage {
    /**
     * Item mapping is deferred to NewGenreListSupplier; f_2.o receives the page and that supplier.
     */
    override fun invoke(it: PaginationModel<SearchBookModel>): BookListPage =
        f_2.o(it, NewGenreListSupplier(it))
}
