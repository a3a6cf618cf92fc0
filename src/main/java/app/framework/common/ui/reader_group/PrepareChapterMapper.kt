/*
 * Picks the chapter to open and its start position from a library item, then returns the chapter
 * request from the view model.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.LibraryItem
import io.reactivex.SingleSource

internal class PrepareChapterMapper(
    private val book: BookReaderViewModel
) : Function1<LibraryItem, SingleSource<*>> {
    override fun invoke(libraryItem: LibraryItem): SingleSource<*> {
        // A positive previous chapter id wins, and otherwise the last read index is used if
        // positive. With prevChapterId 0 and lastReadIndex 7, chapter 7 is used, starting at
        // lastReadPosition; with prevChapterId 12, chapter 12 is used, starting at 0. If both are
        // 0 the result is 0, and -1 is requested.
        val chapterId =
            if (book.prevChapterId > 0 || libraryItem.lastReadIndex <= 0) book.prevChapterId
            else libraryItem.lastReadIndex

        return book.requestChapter(
            if (chapterId == 0) -1 else chapterId,
            libraryItem.isLocked,
            if (book.prevChapterId <= 0) libraryItem.lastReadPosition else 0,
            0
        )
    }
}
