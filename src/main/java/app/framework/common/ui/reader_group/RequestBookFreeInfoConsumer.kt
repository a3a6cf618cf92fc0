/*
 * Emits each fetched BookFreeInfo on resetSubject; the expression body returns the Unit from
 * onNext.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.BookFreeInfo

internal class RequestBookFreeInfoConsumer(
    private val viewModel: BookReaderViewModel
) : Function1<BookFreeInfo, Unit> {
    override fun invoke(bookFreeInfo: BookFreeInfo) =
        viewModel.resetSubject.onNext(bookFreeInfo)
}
