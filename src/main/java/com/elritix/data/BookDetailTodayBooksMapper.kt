/*
 * Builds the domain today-books block from its network model: each book becomes a BookList whose
 * cover URL is wrapped in CoverUrl, with id, name and status copied.
 */
package com.elritix.data

import com.elritix.data.network.model.BookDetailTodayBookModel
import app.bookstore.model.BookDetailTodayBook
import app.bookstore.model.BookList
import app.bookstore.model.CoverUrl

internal object BookDetailTodayBooksMapper : (BookDetailTodayBookModel) -> BookDetailTodayBook {
    /**
     * total is copied from the model rather than counted from books, so it can differ from the
     * list length.
     */
    override fun invoke(it: BookDetailTodayBookModel): BookDetailTodayBook =
        BookDetailTodayBook(
            books = it.books.map { b ->
                BookList(
                    cover = CoverUrl(b.cover.url),
                    bookId = b.bookId,
                    name = b.name,
                    status = b.status
                )
            },
            total = it.total
        )
}
