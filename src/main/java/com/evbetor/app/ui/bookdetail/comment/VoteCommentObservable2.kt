/*
 * Failure callback for a like request: sends the unchanged row back for redrawing, plus an Error
 * built from the throwable's code and description.
 */
package com.evbetor.app.ui.bookdetail.comment

import app.bookstore.model.Comment
import result.Complete
import result.DataResult
import result.Error

class VoteCommentObservable2(
    private val comment: Comment,
    private val models: DetailCommentListViewModel,
    private val event: Pair<Int, Comment>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // Refresh the item first, then report the failure.
        models.voteResults.onNext(DataResult(Complete, event))
        val code = com.evbetor.app.util.SharedHelpers.errorCode(t, t)
        val desc = com.evbetor.app.util.SharedHelpers.errorMessage("desc", t)
        // The Error carries null data, so the fragment only shows a message for it and redraws
        // nothing.
        models.voteResults.onNext(DataResult(Error(code, desc), null))
    }
}
