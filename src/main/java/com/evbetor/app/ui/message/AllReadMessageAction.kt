package com.evbetor.app.ui.message

import app.bookstore.model.MessageResult

class AllReadMessageAction(private val viewModel: NotificationViewModel) :
    (MessageResult) -> Unit {
    override fun invoke(p1: MessageResult) {
        // 0 on allReadSubject marks everything read, and the count resets to zero.
        viewModel.allReadSubject.onNext(0)
        viewModel.unReadCount = 0
    }
}
