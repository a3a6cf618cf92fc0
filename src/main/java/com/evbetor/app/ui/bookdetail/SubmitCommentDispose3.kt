/*
 * Discards the CommentResponse and reports success on commentSubject as a LoadResult with empty
 * data.
 */
package com.evbetor.app.ui.bookdetail

import response.CommentResponse
import state.LoadResult
import state.SuccessState

class SubmitCommentDispose3(private val viewModel: CommentEditViewModel) : Function1<CommentResponse, Unit> {
    override fun invoke(p1: CommentResponse) {
        viewModel.commentSubject.onNext(LoadResult(SuccessState, ""))
    }
}
