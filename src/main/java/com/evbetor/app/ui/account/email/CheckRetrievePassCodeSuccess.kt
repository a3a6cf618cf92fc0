/*
 * Forwards a successful retrieve-password code check to checkPassCodeResult, shared with the
 * change-password code check.
 */
package com.evbetor.app.ui.account.email

import app.bookstore.model.MessageResult

internal class CheckRetrievePassCodeSuccess(private val viewModel: EmailBindViewModel) : Function1<MessageResult, Unit> {
    override fun invoke(success: MessageResult) {
        viewModel.checkPassCodeResult.onNext(success)
    }
}
