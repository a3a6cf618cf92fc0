package app.framework.common.ui.reader_group

import app.bookstore.model.BookDetail

/**
 * Handles the response from the book detail API and emits it to the subscribing observers.
 * It also sets the isVipMode and isSubscribedBook flags based on the response.
 *
 * @param detail The response object containing the book detail information.
 */
internal class GetBookHandler(
        private val viewModel: BookReaderViewModel
) : (BookDetail) -> Unit {
    override fun invoke(detail: BookDetail) = viewModel.run {
        isVipMode = detail.bookExtension.isVip
        isSubscribedBook = detail.book.let {
            // True when not every chapter is locked: 3 locked of 10 gives true, 10 of 10 gives
            // false.
            it.lockedChapterCount != it.totalChapterCount
        }
        // Both flags are set before emitting, so observers read the new values.
        chapterIdSubject.onNext(detail)
    }
}
