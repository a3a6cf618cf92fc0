package app.framework.common.ui.reader_group

import com.evbetor.app.util.SharedHelpers
import result.ErrorState
import result.LoadResult

/**
 * Handles error from a book-adding operation, such as adding a book to the user's library.
 * If an error occurs during the Single subscription, this function notifies the
 * [BookReaderViewModel.batchSubject] subject, triggering a reaction from observers of this subject.
 */
internal class AddToLibraryErrorHandler(
        private val viewModel: BookReaderViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Every failure is emitted as an error LoadResult with null data; the code and description
        // both come from the throwable.
        viewModel.batchSubject.onNext(LoadResult(ErrorState(SharedHelpers.errorCode(e, e), SharedHelpers.errorMessage("desc", e)), null))
    }
}
