/*
 * Forwards the MessageResult of a successful password code request to passCodeResult for observers
 * to read.
 */
package com.evbetor.app.ui.account.email

import app.bookstore.model.MessageResult

internal class GetPassCodeSuccess(private val viewModel: EmailBindViewModel) : Function1<MessageResult, Unit> {
    override fun invoke(success: MessageResult) {
        viewModel.passCodeResult.onNext(success)
    }
}
