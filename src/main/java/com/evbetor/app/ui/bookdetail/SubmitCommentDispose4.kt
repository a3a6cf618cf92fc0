package com.evbetor.app.ui.bookdetail

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import state.ErrorState
import state.LoadResult

class SubmitCommentDispose4(private val viewModel: CommentEditViewModel) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Same as SubmitCommentDispose2: an error becomes a LoadResult with null data.
        viewModel.commentSubject.onNext(LoadResult(ErrorState(a_2.c(p1, p1), a_2.p("desc", p1)), null))
    }
}
