/*
 * On a submitted comment, ignores the response and emits a success LoadResult with empty data to
 * commentSubject.
 */
package com.evbetor.app.ui.bookdetail

import response.CommentResponse
import state.LoadResult
import state.SuccessState

class SubmitCommentDispose1(private val viewModel: CommentEditViewModel) : Function1<CommentResponse, Unit> {
    override fun invoke(p1: CommentResponse) {
        viewModel.commentSubject.onNext(LoadResult(SuccessState, ""))
    }
}
