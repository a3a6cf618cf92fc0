package com.evbetor.app.ui.reader.dialog

import app.bookstore.model.MessageResult as ResultMessage

/**
 * Forwards each result message unchanged to the model's subject, for its subscribers.
 */
internal class PostReaderErrorSubscriber(private val model: ErrorReportDialogModel) :
        (ResultMessage) -> Unit {
    override fun invoke(message: ResultMessage) {
        model.subject.onNext(message)
    }
}
