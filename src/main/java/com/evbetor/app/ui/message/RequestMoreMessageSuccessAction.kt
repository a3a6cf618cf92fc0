package com.evbetor.app.ui.message

import app.bookstore.model.DLMessageData
import resource.Resource
import resource.ResourceState

class RequestMoreMessageSuccessAction(
    private val viewModel: NotificationViewModel
) : (DLMessageData) -> Unit {
    override fun invoke(p1: DLMessageData) {
        // No page ids means there are no more pages. EmptyState is sent and unReadCount is left
        // unchanged.
        if (p1.pageIds.isEmpty()) {
            viewModel.moreMessageSubject.onNext(Resource(ResourceState.EmptyState, null))
        } else {
            // Otherwise unReadCount is taken from the category of the view model's type, or 0 if
            // none matches.
            val count = p1.types.firstOrNull { it.type == viewModel.type }?.unreadCount ?: 0
            viewModel.unReadCount = count
            viewModel.moreMessageSubject.onNext(Resource(ResourceState.SuccessState, p1))
        }
    }
}
