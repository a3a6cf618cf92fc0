package com.evbetor.app.ui.comment

import androidx.lifecycle.ViewModel
import androidx.privacysandbox.ads.adservices.java.internal.a_2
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

    val commentsSubject: BehaviorSubject<ComponentResource<List<Comment>>> = BehaviorSubject.create()
    val typeCommentsSubject: BehaviorSubject<ComponentResource<List<Comment>>> = BehaviorSubject.create()
    /** Emits when a change here should make the caller reload its comments. */
    val dataChangedSubject: PublishSubject<Int> = PublishSubject.create()
    /** The id of a comment the reader tapped like on. */
    val voteClickSubject: PublishSubject<Int> = PublishSubject.create()
    val voteResultSubject: PublishSubject<ComponentResource<Int>> = PublishSubject.create()
    val reportResultSubject: PublishSubject<ComponentResource<ReportResult>> = PublishSubject.create()
    val deleteResultSubject: PublishSubject<ComponentResource<Triple<Int, Int, MessageResult>>> = PublishSubject.create()
    val deleteMessageSubject = deleteResultSubject

    init {
        // throttleFirst drops taps within 400 ms of an accepted one, so a double tap votes once.
        disposables.add(voteClickSubject.hide()
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .flatMapSingle { commentId ->
                commentRepository.submitCommentLike(commentId, true)
                    .map { ComponentResource(SuccessState, commentId) }
                    .onErrorReturn { ComponentResource(errorState(it), null) }
            }
            .subscribe { result ->
                voteResultSubject.onNext(result)
                if (result.state == SuccessState) dataChangedSubject.onNext(bookId)
            })
    }

    /**
     * A type of 0 loads the recommended list into commentsSubject; any other type loads the latest
     * list into typeCommentsSubject.
     */
    fun requestCommentList(page: Int, type: Int) {
        commentPage = page
        val subject = if (type == 0) commentsSubject else typeCommentsSubject
        val comments = if (type == 0) commentRepository.listRecommendNewComments(bookId, page)
        else commentRepository.listLatestComments(bookId, page, null, null, null)
        disposables.add(comments.subscribe(
            { subject.onNext(ComponentResource(SuccessState, it)) },
            { subject.onNext(ComponentResource(errorState(it), null)) }
        ))
    }

    /** The result carries (position, comment id, answer) so the page can drop the right row. */
    fun deleteComment(position: Int, commentId: Int) {
        disposables.add(commentRepository.deleteComment(commentId)
            .subscribe(
                {
                    DeleteResultConsumer(this).invoke(DeleteCommentMapper(position, commentId).invoke(it))
                    dataChangedSubject.onNext(bookId)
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
        disposables.clear()
    }

    private fun errorState(e: Throwable): ErrorState = ErrorState(a_2.c(e, e), a_2.p("desc", e))
}
