/*
 * Resolves a throwable into a code and description by calling toResolvedError once per field, then
 * emits them as a SubscribeInfoError on the view model's errorSubject.
 */
package app.framework.common.ui.reader_group

import app.bookstore.subscribe.SubscribeInfoError
import app.util.AppUtils

internal class SubscribeInfoErrorHandler(private val viewModel: BookReaderViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.errorSubject.onNext(SubscribeInfoError(AppUtils.toResolvedError(e).code, AppUtils.toResolvedError(e).desc))
    }
}
