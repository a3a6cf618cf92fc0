/*
 * Refresh-time combiner that only recomputes extension state, true for a non-serial book with no
 * active free time, and returns the library item. Unlike the prepare combiner, it leaves the ad
 * countdown and serial flag alone.
 */
package app.framework.common.ui.reader_group

import listener.BookFullVisibleListener
import app.bookstore.model.BookDetail
import app.bookstore.model.LibraryItem

internal class RefreshBookCombiner(
    private val book: BookReaderViewModel
) : BookFullVisibleListener<BookDetail, Boolean, Boolean, LibraryItem> {
    override fun invoke(
        book: BookDetail,
        inLibrary: Boolean,
        isCommented: Boolean
    ): LibraryItem {
        this.book.extensionStateSubject.onNext(!book.book.isSerial && !this.book.isFreeTimeActive())
        return book.libraryItem
    }
}
