/*
 * Builds the preference page from its network model: regular books and acts go through
 * ActOperationMapper, free books are built here as PreferenceBook, and bookIds, page and total
 * pass through unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.PreferenceBookListModel
import app.bookstore.model.BookCover
import app.bookstore.model.PreferenceBook
import app.bookstore.model.PreferenceBookList
import app.dispatch.ActOperationMapper

internal object PreferenceBookListMapper : (PreferenceBookListModel) -> PreferenceBookList {
    override fun invoke(it: PreferenceBookListModel): PreferenceBookList = PreferenceBookList(
        books = it.books.map { book -> ActOperationMapper.toBook(book) },
        freeBooks = it.freeBooks.map { book ->
            PreferenceBook(
                cover = book.cover?.let { img -> BookCover(img.url) },
                bookId = book.bookId,
                name = book.name,
                score = book.score,
                freeStart = book.freeStart,
                intro = book.intro,
                freeEnd = book.freeEnd,
                status = book.status,
                chapterCount = book.chapterCount,
                updateTime = book.updateTime
            )
        },
        acts = it.acts.map { act -> ActOperationMapper.toActAll(act) },
        bookIds = it.bookIds,
        page = it.page,
        total = it.total
    )
}
