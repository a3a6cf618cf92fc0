package com.evbetor.app.ui.comment

import androidx.lifecycle.ViewModel
import com.evbetor.app.util.SharedHelpers
import app.bookstore.model.Comment
import app.bookstore.model.MessageResult
import app.bookstore.model.ReportResult
import app.state.ComponentResource
import app.state.ErrorState
import app.state.SuccessState
import com.evbetor.app.injection.AppInjector
import com.elritix.data.CommentReportRepository
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The comments of one book, shared by the recommended (type 0) and latest (type 1) pages of the
 * comment screen. Votes, reports and deletes report back through their subjects.
 */
class CommentListViewModel(val bookId: Int) : ViewModel() {

    val disposables = CompositeDisposable()
    val commentRepository: CommentDataRepository = AppInjector.createCommentRepository()
    val dataStore = CommentReportRepository(AppInjector.coreStore)

    /** The last page requested. */
    var commentPage = 0

    /** Emits when a change here should make the caller reload its comments. */
    val dataChangedSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val commentsSubject: BehaviorSubject<ComponentResource<List<Comment>>> = BehaviorSubject.create()
    val typeCommentsSubject: BehaviorSubject<ComponentResource<List<Comment>>> = BehaviorSubject.create()
    /** A tapped like: the comment, and true to like it or false to take the like back. */
    val voteClickSubject: PublishSubject<Pair<Comment, Boolean>> = PublishSubject.create()
    val voteResultSubject: PublishSubject<Pair<Comment, Boolean>> = PublishSubject.create()
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val dataChangedSource: BehaviorSubject<Int> = BehaviorSubject.create()
    val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()
    val voteErrorSubject: PublishSubject<Throwable> = PublishSubject.create()
    val reportResultSubject: PublishSubject<ComponentResource<ReportResult>> = PublishSubject.create()
    val deleteResultSubject: PublishSubject<ComponentResource<Triple<Int, Int, MessageResult>>> = PublishSubject.create()
    val deleteMessageSubject = deleteResultSubject

    init {
        // every value of the hidden data change source is passed on, kept until cleared
        val dataChanges = dataChangedSource.hide()
            .doOnNext { value: Int -> dataChangedSubject.onNext(value) }
        disposables.add(dataChanges.subscribe({ }, { }))

        val voteClicks = voteClickSubject.hide()
        // throttleFirst drops taps within 400 ms of an accepted one, so a double tap votes once.
        val timedVoteClicks = voteClicks.throttleFirst(400L, TimeUnit.MILLISECONDS)
        // each vote click is handled by the lambda, the subscription is kept until cleared
        val voteClickDispose = timedVoteClicks.subscribe { (comment, like): Pair<Comment, Boolean> ->
                disposables.add(commentRepository.submitCommentLike(comment.id, like)
                    .subscribe(
                        {
                            // The count changes only after voteComment succeeds, and the shared
                            // Comment is changed in place: a like turns 10 into 11, an unlike
                            // turns 10 into 9.
                            comment.likeCount =
                                if (like) comment.likeCount + 1 else comment.likeCount - 1
                            comment.likeStatus = if (like) 1 else 0
                            // This is emitted after the count is updated, so observers read the
                            // new value.
                            voteResultSubject.onNext(Pair(comment, like))
                        },
                        {
                            // Vote failures go to voteErrorSubject, not errorSubject, and the
                            // count is left untouched.
                            voteErrorSubject.onNext(it)
                        }
                    ))
            }
        // The outer vote-click subscription lives until onCleared.
        disposables.add(voteClickDispose)
    }

    /**
     * A type of 0 loads the recommended list into commentsSubject; any other type loads the latest
     * list into typeCommentsSubject.
     */
    fun requestCommentList(page: Int, type: Int) {
        commentPage = page
        val subject = if (type == 0) commentsSubject else typeCommentsSubject
        // A type of 0 selects the recommended list. Any other value selects the latest list, with
        // the three trailing arguments left null.
        val comments = if (type == 0) commentRepository.listRecommendNewComments(
            bookId,
            page
        ) else commentRepository.listLatestComments(bookId, page, null, null, null)
        val mapped = comments.map {
                // createTime is in seconds and is scaled to milliseconds, so 60 becomes 60000 ms.
                it.map { comment -> comment.copy(time = comment.createTime * 1000) }
            }
        val disposable = mapped.subscribe(
            { list: List<Comment> ->
                subject.onNext(ComponentResource(SuccessState, list))
                // Loading is reset only on success; a failure goes to the page's subject.
                loadingSubject.onNext(false)
            },
            { subject.onNext(ComponentResource(errorState(it), null)) }
        )
        // Each call adds its own observer, so repeated page requests pile up until the ViewModel
        // is cleared.
        disposables.add(disposable)
    }

    /** The result carries (position, comment id, answer) so the page can drop the right row. */
    fun deleteComment(position: Int, commentId: Int) {
        disposables.add(commentRepository.deleteComment(commentId)
            .subscribe(
                {
                    DeleteResultConsumer(this).invoke(DeleteCommentMapper(position, commentId).invoke(it))
                    dataChangedSource.onNext(bookId)
                },
                { deleteResultSubject.onNext(ComponentResource(errorState(it), null)) }
            ))
    }

    fun reportComment(commentId: Int, type: Int) {
        disposables.add(dataStore.reportComment(commentId, type)
            .map { ReportResultMapper(it) }
            .subscribe(
                { ReportResultConsumer(this).invoke(it) },
                { reportResultSubject.onNext(ComponentResource(errorState(it), null)) }
            ))
    }

    override fun onCleared() {
        super.onCleared()
        // Everything added to disposables, the vote subscription and every list request, is
        // handled here when the ViewModel is cleared.
        disposables.clear()
    }

    private fun errorState(e: Throwable): ErrorState = ErrorState(SharedHelpers.errorCode(e, e), SharedHelpers.errorMessage("desc", e))
}
