/*
 * Turns like clicks into like requests on the comment repository and publishes each outcome on
 * voteResults. observeClickVoteComment must run before clicks arrive, since likeClicks keeps no
 * backlog.
 */
package com.evbetor.app.ui.bookdetail.comment

import com.elritix.data.comment.CommentDataRepository
import app.bookstore.model.Comment
import io.reactivex.subjects.PublishSubject
import result.DataResult
import java.util.concurrent.TimeUnit
import com.evbetor.app.DisposableViewModel

class DetailCommentListViewModel(val commentRepo: CommentDataRepository) :
    DisposableViewModel(5) {

    val likeClicks = PublishSubject.create<Pair<Int, Comment>>()
    val voteResults = PublishSubject.create<DataResult<Pair<Int, Comment>>>()

    fun observeClickVoteComment() {
        // Only the first click in each 400 ms window passes: taps at 0, 150 and 450 ms send
        // requests at 0 and 450.
        likeClicks.hide()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .subscribe(ObserveClickVoteCommentSubscribe(this))
            .also { addDisposable(it) }
    }

    class ObserveClickVoteCommentSubscribe(private val models: DetailCommentListViewModel) :
        (Pair<Int, Comment>) -> Unit {
        override fun invoke(event: Pair<Int, Comment>) {
            val comment = event.second
            // The request asks for the opposite of the current like state, and its success and
            // failure go to the two result callbacks.
            models.commentRepo.submitCommentLike(comment.id, !comment.isLiked)
                .doOnSuccess { VoteCommentObservable1(comment, models, event).invoke(it) }
                .doOnError { VoteCommentObservable2(comment, models, event).invoke(it) }
                .subscribe()
                .also { models.addDisposable(it) }
        }
    }

}
