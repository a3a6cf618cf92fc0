package com.evbetor.app.ui.message

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import app.state.ErrorState
import resource.Resource

class RequestMoreMessageErrorAction(
    private val viewModel: NotificationViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        val code = a_2.b(p1, "it", p1)
        val desc = a_2.p("desc", p1)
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
