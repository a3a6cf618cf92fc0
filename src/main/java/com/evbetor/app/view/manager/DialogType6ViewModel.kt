package com.evbetor.app.view.manager

import com.evbetor.app.DisposableViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookDataRepository
import app.bookstore.model.ActionDetail
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.ComponentResource

class DialogType6ViewModel(
    val bookRepository: BookDataRepository,
    val detail: ActionDetail
) : DisposableViewModel(5) {
    /**
     * Each view model makes its own store, which BookListItemListener uses to add books.
     */
    val appComponent = AppInjector.createShelfStore()
    val detailSubject = BehaviorSubject.create<ComponentResource<Any>>()
    /**
     * Receives the ids of the books on the shelf, so the dialog can mark the ones already added.
     */
    val resultSubject = PublishSubject.create<List<Int>>()

    var defaultFolderName: String? = null

    /**
     * Follows the shelf's books, and stores the offered books locally so adding one needs no
     * further request.
     */
    fun start() {
        addDisposable(
            appComponent.getBookShelfAll()
                .subscribeOn(Schedulers.io())
                .subscribe({ RequestBookshelfHandler(this)(it) }, { RequestBookshelfErrorHandler(it) })
        )
        addDisposable(
            Flowable.just(detail.books)
                .filter { SaveBooksFilter(it) }
                .map { SaveBooksIdMapper(it) }
                .flatMapCompletable { SaveBooksChapterMapper(this)(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { RequestBookshelfErrorHandler(it) })
        )
    }

    fun stop() {
        onCleared()
    }
}
