/*
 * Wraps the received SubscribeInfo in SubscribeInfoSuccess and emits it on errorSubject, the same
 * subject SubscribeInfoErrorHandler emits failures on.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.SubscribeInfo
import app.bookstore.subscribe.SubscribeInfoSuccess

internal class SubscribeInfoSuccessHandler(private val viewModel: BookReaderViewModel) : (SubscribeInfo) -> Unit {
    override fun invoke(info: SubscribeInfo) {
        viewModel.errorSubject.onNext(SubscribeInfoSuccess(info))
    }
}
