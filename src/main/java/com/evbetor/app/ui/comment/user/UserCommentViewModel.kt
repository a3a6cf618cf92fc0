/*
 * Loads one page of the user's comments and pushes each outcome into a BehaviorSubject, which
 * gives every new observer the latest result.
 */
package com.evbetor.app.ui.comment.user

import com.evbetor.app.util.SharedHelpers as Errors
import app.bookstore.model.Comment
import com.evbetor.app.DisposableViewModel
import com.elritix.data.comment.CommentDataRepository
import app.state.EmptyState
import app.state.ErrorState
import app.state.SuccessState
import state.LoadResult

class UserCommentViewModel(val commentRepo: CommentDataRepository) : DisposableViewModel(5) {

    val subject = io.reactivex.subjects.BehaviorSubject.create<LoadResult<List<Comment>>>()

    /** An empty page is EmptyState (no more comments), a failure ErrorState. */
    fun loadComments(offset: Int) {
        // onErrorReturn turns a failure into an ErrorState result with null data, so doOnSuccess
        // also runs for failures and the subject never receives onError.
        val list = commentRepo.getUserCommentList(offset)
            .map { LoadResult(if (it.isEmpty()) EmptyState else SuccessState, it) }
            .onErrorReturn { LoadResult(ErrorState(Errors.errorCode(it, it), Errors.errorMessage("desc", it)), null) }
            .doOnSuccess {
                subject.onNext(it)
            }
        // Nothing loads until this subscribe call, and addDisposable keeps the subscription.
        addDisposable(list.subscribe())
    }
}
