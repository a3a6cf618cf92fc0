/*
 * Pushes the set outcome flag to passSetResult, shared with resetting and retrieving.
 */
package com.evbetor.app.ui.account.email

internal class SetEmailPassSuccess(private val viewModel: EmailBindViewModel) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        viewModel.passSetResult.onNext(success)
    }
}
