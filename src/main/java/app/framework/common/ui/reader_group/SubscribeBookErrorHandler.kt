/*
 * Error callback for a book subscription; the refreshChapter flag chosen at construction decides
 * between reloading a chapter and publishing a failed load state.
 */
package app.framework.common.ui.reader_group

import app.bookstore.load.ErrorState
import app.bookstore.load.LoadResult

internal class SubscribeBookErrorHandler(private val refreshChapter: Boolean, private val viewModel: BookReaderViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (refreshChapter) {
            // The throwable is not reported on this branch; the chapter refresh runs instead.
            viewModel.refreshChapter(0, false)
        } else {
            // The code and description are taken from the throwable and emitted on
            // bookStateSubject as an ErrorState with null data.
            val code = com.evbetor.app.util.SharedHelpers.errorCode(e, e)
            val desc = com.evbetor.app.util.SharedHelpers.errorMessage("desc", e)
            viewModel.bookStateSubject.onNext(LoadResult(ErrorState(code, desc), null))
        }
    }
}
