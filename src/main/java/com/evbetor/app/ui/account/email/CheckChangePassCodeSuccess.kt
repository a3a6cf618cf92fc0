/*
 * Forwards a successful change-password code check to checkPassCodeResult, which the
 * retrieve-password code check also feeds.
 */
package com.evbetor.app.ui.account.email

import app.bookstore.model.MessageResult

internal class CheckChangePassCodeSuccess(private val viewModel: EmailBindViewModel) : Function1<MessageResult, Unit> {
    override fun invoke(success: MessageResult) {
        viewModel.checkPassCodeResult.onNext(success)
    }
}
