/*
 * Pushes the reset outcome flag to passSetResult, shared with setting and retrieving.
 */
package com.evbetor.app.ui.account.email

internal class ResetEmailPassSuccess(private val viewModel: EmailBindViewModel) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        viewModel.passSetResult.onNext(success)
    }
}
