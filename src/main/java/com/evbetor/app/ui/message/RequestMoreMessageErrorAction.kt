package com.evbetor.app.ui.message

import and.legendnovel.app.ErrorMessageParser
import and.legendnovel.app.ui.accountcernter.ErrorCodeParser
import resource.Resource
import resource.ResourceState

class RequestMoreMessageErrorAction(
    private val viewModel: NotificationViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        val code = ErrorCodeParser.parseCode(p1, "it", p1)
        val desc = ErrorMessageParser.parseDesc(p1, "desc")
        // Paging failures reach moreMessageSubject as an ErrorState with no data, rather than
        // going uncaught.
        viewModel.moreMessageSubject.onNext(
            Resource(
                ResourceState.ErrorState(code, desc),
                null
            )
        )
    }
}
