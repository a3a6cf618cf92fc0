/*
 * Turns a failure into a resolved code and description, calling toResolvedError once for each
 * field, and emits the pair on freeInfoSubject.
 */
package app.framework.common.ui.reader_group

import app.util.AppUtils

internal class SubscribeChaptersErrorHandler(private val viewModel: BookReaderViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.freeInfoSubject.onNext(Pair(AppUtils.toResolvedError(e).code, AppUtils.toResolvedError(e).desc))
    }
}
