/*
 * Turns a failed chapter refresh into an ErrorState carrying the resolved error's code and desc,
 * and emits it on startSubject.
 */
package app.framework.common.ui.reader_group

import errors.toResolvedError
import state.ErrorState

internal class RefreshChapterErrorHandler(
    private val viewModel: BookReaderViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.startSubject.onNext(
            ErrorState(
                it.toResolvedError().code,
                it.toResolvedError().desc
            )
        )
    }
}
