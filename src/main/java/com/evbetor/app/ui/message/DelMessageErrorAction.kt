package com.evbetor.app.ui.message

import androidx.datastore.preferences.protobuf.d1_2
import app.bookstore.model.MessageResult

class DelMessageErrorAction(private val viewModel: NotificationViewModel) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        val code = d1_2.k(p1).code
        val message = d1_2.k(p1).desc

        // Failures reach the same subject as successes, as a MessageResult carrying the error code
        // and desc.
        viewModel.delMessageResultSubject.onNext(MessageResult(code, message))
    }
}
