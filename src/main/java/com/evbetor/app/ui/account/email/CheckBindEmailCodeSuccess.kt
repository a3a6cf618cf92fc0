/*
 * Forwards a successful bind-email code check unchanged to checkCodeResult, the same stream the
 * change-email check feeds.
 */
package com.evbetor.app.ui.account.email

import app.bookstore.model.MessageResult

internal class CheckBindEmailCodeSuccess(private val viewModel: EmailBindViewModel) : Function1<MessageResult, Unit> {
    override fun invoke(success: MessageResult) {
        viewModel.checkCodeResult.onNext(success)
    }
}
