package com.evbetor.app.ui.bookdetail

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import state.ErrorState
import state.LoadResult

class SubmitCommentDispose2(private val viewModel: CommentEditViewModel) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Errors are emitted with onNext and null data, so the subject is not terminated.
        viewModel.commentSubject.onNext(LoadResult(ErrorState(a_2.c(p1, p1), a_2.p("desc", p1)), null))
    }
}
