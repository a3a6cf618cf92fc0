package com.evbetor.app.ui.bookdetail.index

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class CatalogViewModel(
    val bookId: Int,
    val bookRepo: BookDataRepository,
    val userRepo: UserDataRepository
) : a_2(5) {
    var hasLoaded = false

    val catalogSubject = PublishSubject.create<Boolean>()

    val successSubject = PublishSubject.create<CatalogInfoExtension>()

    val errorSubject = PublishSubject.create<ErrorEvent>()

    val progressSubject = PublishSubject.create<String>()

    val unlockSubject = PublishSubject.create<Boolean>()

    /**
     * A BehaviorSubject, so a late subscriber still receives the last completed flag. The
     * PublishSubjects reach only current subscribers.
     */
    val completeSubject = BehaviorSubject.create<Boolean>()

    val appPrefs = AppInjector.createShelfStore()

    fun observerCatalog(needLoading: Boolean) {
        // The completed flag is published before the extension itself. Success and error both
        // reset the progress text to an empty string.
        val disposable = bookRepo.syncBookExtension(bookId, needLoading)
            .doOnSuccess {
                completeSubject.onNext(it.completed)
                successSubject.onNext(it)
                progressSubject.onNext("")
            }
            .doOnError {
                errorSubject.onNext(ErrorEvent.ErrorCatalog)
                progressSubject.onNext("")
            }
            .subscribe()
        J(disposable)
    }
}
