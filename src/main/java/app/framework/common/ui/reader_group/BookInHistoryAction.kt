/*
 * Flags the reader's book as in history whenever a book detail arrives; the detail's content is
 * ignored.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.BookDetail

internal class BookInHistoryAction(
    private val book: BookReaderViewModel
) : Function1<BookDetail, Unit> {
    override fun invoke(book: BookDetail) {
        this.book.isBookInHistory = true
    }
}
