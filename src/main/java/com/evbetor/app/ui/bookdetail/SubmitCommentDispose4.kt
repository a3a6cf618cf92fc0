/*
 * Turns a submit failure into an ErrorState through SharedHelpers and emits it on commentSubject
 * as a LoadResult with null data.
 */
package com.evbetor.app.ui.bookdetail

import com.evbetor.app.util.SharedHelpers
import state.ErrorState
import state.LoadResult

class SubmitCommentDispose4(private val viewModel: CommentEditViewModel) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        viewModel.commentSubject.onNext(LoadResult(ErrorState(SharedHelpers.errorCode(p1, p1), SharedHelpers.errorMessage("desc", p1)), null))
    }
}
