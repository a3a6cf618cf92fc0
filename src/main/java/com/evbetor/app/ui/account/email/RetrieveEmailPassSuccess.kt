/*
 * Pushes the retrieval outcome flag to passSetResult, shared with setting and resetting.
 */
package com.evbetor.app.ui.account.email

internal class RetrieveEmailPassSuccess(private val viewModel: EmailBindViewModel) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        viewModel.passSetResult.onNext(success)
    }
}
