package com.evbetor.app.ui.message

import com.elritix.common.transform.ExceptionTransform
import app.bookstore.model.MessageResult

class DelMessageErrorAction(private val viewModel: NotificationViewModel) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        val code = ExceptionTransform.toResolvedError(p1).code
        val message = ExceptionTransform.toResolvedError(p1).desc

        // Failures reach the same subject as successes, as a MessageResult carrying the error code
        // and desc.
        viewModel.delMessageResultSubject.onNext(MessageResult(code, message))
    }
}
