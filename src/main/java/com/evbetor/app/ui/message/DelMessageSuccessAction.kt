package com.evbetor.app.ui.message

import app.bookstore.model.MessageResult

class DelMessageSuccessAction(
    private val readState: Int,
    private val viewModel: NotificationViewModel,
    private val arr: IntArray
) : (MessageResult) -> Unit {
    override fun invoke(p1: MessageResult) {
        // Only deleting a message whose readState is 0 lowers the unread count, by one.
        if (readState == 0) {
            val count = viewModel.unReadCount - 1
            viewModel.unReadCount = count
        }
        viewModel.delMessageResultSubject.onNext(p1)
        viewModel.readIdsSubject.onNext(arr)
    }
}
