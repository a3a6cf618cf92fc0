/*
 * Forwards a successful change-email code check to checkCodeResult, so observers cannot tell it
 * apart from a bind check.
 */
package com.evbetor.app.ui.account.email

import app.bookstore.model.MessageResult

internal class CheckChangeEmailCodeSuccess(private val viewModel: EmailBindViewModel) : Function1<MessageResult, Unit> {
    override fun invoke(it: MessageResult) {
        viewModel.checkCodeResult.onNext(it)
    }
}
