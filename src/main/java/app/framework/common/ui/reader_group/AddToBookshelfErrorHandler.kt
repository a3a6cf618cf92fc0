package app.framework.common.ui.reader_group

import androidx.privacysandbox.ads.adservices.java.internal.a_2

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
        if (a_2.c(e, e) == -3) {
            viewModel.historySubject.onNext(Pair(specifyBookId, false))
        }
    }
}
