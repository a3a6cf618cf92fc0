/*
 * On a successful like request, flips the comment's like state in place and signals that its row
 * should be redrawn.
 */
package com.evbetor.app.ui.bookdetail.comment

import app.bookstore.model.Comment
import app.bookstore.model.MessageResult
import result.Complete
import result.DataResult

class VoteCommentObservable1(
    private val comment: Comment,
    private val models: DetailCommentListViewModel,
    private val event: Pair<Int, Comment>
) : (MessageResult) -> Unit {
    override fun invoke(it: MessageResult) {
        // A liked comment with 5 likes becomes status 0 with 4 likes; an unliked one with 0 likes
        // becomes status 1 with 1.
        if (comment.isLiked) {
            comment.likeStatus = 0
            comment.likeCount--
        } else {
            comment.likeStatus = 1
            comment.likeCount++
        }
        models.voteResults.onNext(DataResult(Complete, event))
    }
}
