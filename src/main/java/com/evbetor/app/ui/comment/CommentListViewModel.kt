package com.evbetor.app.ui.comment

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.authorization.ErrorResultMapper
import com.evbetor.app.ui.bookstore.Function1Adapter
import com.elritix.data.CommentReportRepository
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit

class CommentListViewModel(val bookId: Int) : ViewModel() {

    val disposables = CompositeDisposable()
    val commentRepository: CommentDataRepository = AppInjector.createCommentRepository()
    val dataStore = CommentReportRepository(AppInjector.coreStore)

    val dataChangedSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val commentsSubject: BehaviorSubject<List<Comment>> = BehaviorSubject.create()
    val voteClickSubject: PublishSubject<Pair<Comment, Boolean>> = PublishSubject.create()
    val voteResultSubject: PublishSubject<Pair<Comment, Boolean>> = PublishSubject.create()
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val dataChangedSource: BehaviorSubject<Int> = BehaviorSubject.create()
    val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()
    val voteErrorSubject: PublishSubject<Throwable> = PublishSubject.create()

    init {
        // a single built on the hidden data change source, subscribed once and not kept
        val dataChangedSingle = dataChangedSource.hide().firstOrError().doOnSuccess(Function1Adapter(17, { value: Int -> dataChangedSubject.onNext(value) }))
        dataChangedSingle.h()

        val voteClicks = voteClickSubject.hide()
        val timedVoteClicks = voteClicks.i(400L, TimeUnit.MICROSECONDS)
        // each vote click is handled by the lambda, the subscription is kept until cleared
        val voteClickDispose = timedVoteClicks.doOnNext(Function1Adapter(18, { (comment, like): Pair<Comment, Boolean> ->
                commentRepository.voteComment(comment.id, like)
                    .subscribe(
                        {
                            // The count changes only after voteComment succeeds, and the shared
                            // Comment is changed in place: a like turns 10 into 11, an unlike
                            // turns 10 into 9.
                            comment.viewUpvoteCount =
                                if (like) comment.viewUpvoteCount + 1 else comment.viewUpvoteCount - 1
                            // This is emitted after the count is updated, so observers read the
                            // new value.
                            voteResultSubject.onNext(Pair(comment, like))
                        },
                        {
                            // Vote failures go to voteErrorSubject, not errorSubject, and the
                            // count is left untouched.
                            voteErrorSubject.onNext(it)
                        }
                    )
            })).subscribe()
        // The outer vote-click subscription lives until onCleared.
        disposables.add(voteClickDispose)
    }

    fun requestCommentList(page: Int, type: Int) {
        // A type of 0 selects the recommended list. Any other value selects the latest list, with
        // the three trailing arguments left null.
        val comments = if (type == 0) commentRepository.listRecommendNewComments(
            bookId,
            page
        ) else commentRepository.listLatestComments(bookId, page, null, null, null)
        val mapped = comments.map(Function1Adapter(22, {
                // createTime is in seconds and is scaled to milliseconds for Date, so 60 becomes
                // 60000 ms.
                it.comments.map { comment ->
                    Comment(
                        comment.avatar,
                        comment.userName,
                        Date(comment.createTime * 1000),
                        comment.hotFlag,
                        comment.content,
                        comment.id,
                        comment.replyCount,
                        comment.upvoteCount,
                        comment.upvoteCount,
                        comment.likeType,
                        comment.bookId,
                        userId = comment.userId
                    )
                }
            }))
        val result = mapped.onErrorReturn(ErrorResultMapper(11))
        val disposable = ConsumerSingleObserver<List<Comment>>(
            Function1Adapter(23, { list: List<Comment> ->
                commentsSubject.onNext(list)
                // Loading is reset only on success. The error consumer discards the throwable, so
                // neither loadingSubject nor errorSubject gets anything on failure.
                loadingSubject.onNext(false)
            }),
            Function1Adapter(24, { _: Throwable -> })
        )
        result.i(disposable)
        // Each call adds its own observer, so repeated page requests pile up until the ViewModel
        // is cleared.
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Everything added to disposables, the vote subscription and every list request, is
        // handled here when the ViewModel is cleared.
        disposables.clear()
    }
}
