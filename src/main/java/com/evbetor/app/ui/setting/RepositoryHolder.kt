package com.evbetor.app.ui.setting

import com.evbetor.app.DisposableViewModel
import com.elritix.data.BookDataRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import mapper.toBook

class RepositoryHolder(
    val repository: BookDataRepository
) : DisposableViewModel(5) {
    /**
     * Only a result subject here, unlike the progress and result pair in SubjectsHolder.
     */
    @JvmField val resultSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    /**
     * Emits the books with auto-subscribe on, again whenever the library changes, until [release].
     * A failed read emits an empty list, which shows the empty state.
     */
    fun getAutoSubscribe() {
        val store = repository.coreStore
        addDisposable(store.database.getAutoSubscribeBooks(store.userId)
            .map { books -> books.map { it.toBook() } }
            .subscribeOn(Schedulers.io())
            .subscribe({ resultSubject.onNext(it) }, { resultSubject.onNext(emptyList<Any>()) }))
    }

    fun toggleAutoSubscribe(bookId: Int, subscribe: Boolean) {
        addDisposable(Completable.fromAction { repository.setAutoSubscribe(bookId, subscribe) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() }))
    }

    /** Drops the running subscriptions; [getAutoSubscribe] starts them again. */
    fun release() = clearDisposables()
}
