package com.evbetor.app.ui.message

import com.evbetor.app.util.SharedHelpers
import app.state.ErrorState
import resource.Resource

class RequestMoreMessageErrorAction(
    private val viewModel: NotificationViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        val code = SharedHelpers.errorCode(p1, "it", p1)
        val desc = SharedHelpers.errorMessage("desc", p1)
        // Paging failures reach moreMessageSubject as an ErrorState with no data, rather than
        // going uncaught.
        viewModel.moreMessageSubject.onNext(
            Resource(
                ErrorState(code, desc),
                null
            )
        )
    }
}
