/*
 * Reports a failed email password reset by resolving the Throwable to a code and description and
 * pushing them onto the shared errors stream.
 */
package com.evbetor.app.ui.account.email

import com.elritix.common.transform.ExceptionTransform
import app.bookstore.model.MessageResult

internal class ResetEmailPassError(private val viewModel: EmailBindViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.errors.onNext(MessageResult(ExceptionTransform.toResolvedError(error).code, ExceptionTransform.toResolvedError(error).desc))
    }
}
