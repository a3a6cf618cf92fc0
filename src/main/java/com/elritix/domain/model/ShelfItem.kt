package com.elritix.domain.model

import app.bookstore.model.Book
import app.bookstore.model.ReadLog

/**
 * A book on the shelf with the reader's progress in it. progress, readLog and record name the same
 * progress; info names the book.
 */
data class ShelfItem(
    @JvmField val book: Book,
    @JvmField val record: ReadLog = ReadLog(bookId = book.id)
) {
    @JvmField val progress: ReadLog = record
    @JvmField val readLog: ReadLog = record
    @JvmField val info: Book = book
}
