/*
 * Book-preparation combiner: it updates the view model's extension state, ad countdown and serial
 * flag from the book detail, then returns the book's library item. The two boolean flags are
 * ignored.
 */
package app.framework.common.ui.reader_group

import listener.BookFullVisibleListener
import app.bookstore.model.BookDetail
import app.bookstore.model.LibraryItem

internal class PrepareBookCombiner(
    private val book: BookReaderViewModel
) : BookFullVisibleListener<BookDetail, Boolean, Boolean, LibraryItem> {
    override fun invoke(
        book: BookDetail,
        inLibrary: Boolean,
        isCommented: Boolean
    ): LibraryItem {
        // Extension is offered only for a non-serial book while free time is not active.
        this.book.extensionStateSubject.onNext(!book.book.isSerial && !this.book.isFreeTimeActive())
        this.book.adCountdown = book.book.chapterNum
        this.book.isSerial = book.book.isSerial
        return book.libraryItem
    }
}
