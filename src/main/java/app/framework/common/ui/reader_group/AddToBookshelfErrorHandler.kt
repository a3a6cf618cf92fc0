package app.framework.common.ui.reader_group

import com.evbetor.app.util.SharedHelpers

/**
 * Handles error from addToBookshelf call and updates history subject.
 * If the error code is -3, it notifies the history subject to reflect unsuccessful bookshelf addition.
 */
internal class AddToBookshelfErrorHandler(
        private val viewModel: BookReaderViewModel,
        private val specifyBookId: Int
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only code -3 pushes a false flag for this book; every other error is ignored here.
        if (SharedHelpers.errorCode(e, e) == -3) {
            viewModel.historySubject.onNext(Pair(specifyBookId, false))
        }
    }
}
