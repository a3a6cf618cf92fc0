package com.evbetor.app.ui.comment

import app.bookstore.model.Book2
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookDataRepository
import io.reactivex.subjects.BehaviorSubject
import com.evbetor.app.DisposableViewModel

/** The book whose comments the comment screen shows, for its header. */
class CommentViewModel(
    val bookId: Int,
    val repository: BookDataRepository
) : DisposableViewModel(5) {
    val subject: BehaviorSubject<Book2> = BehaviorSubject.create()

    fun getBook() {
        addDisposable(repository.getBookDetail(bookId, false).subscribe({ subject.onNext(it) }, { }))
    }

    fun hasLoggedInUser(): Boolean = AppInjector.isLoggedIn()

    fun clear() = clearDisposables()
}
