package com.evbetor.app.ui.bookdetail

import com.evbetor.app.injection.AppInjector
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import state.LoadResult
import state.SuccessState
import com.evbetor.app.DisposableViewModel

/** Posts a reader's comment on a book; commentSubject tells how it went. */
class CommentEditViewModel(
    val bookId: Int,
    val commentRepo: CommentDataRepository = AppInjector.createCommentRepository()
) : DisposableViewModel(5) {
    val commentSubject: PublishSubject<LoadResult<String>> = PublishSubject.create()

    /** Type 1 is a comment on the book itself (no chapter, no parent comment). */
    fun submitComment(content: String) {
        addDisposable(commentRepo.sendComments(bookId, content, 1, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ commentSubject.onNext(LoadResult(SuccessState, "")) }, { SubmitCommentDispose2(this).invoke(it) }))
    }
}
