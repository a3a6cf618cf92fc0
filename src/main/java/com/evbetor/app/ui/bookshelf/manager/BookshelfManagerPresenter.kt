package com.evbetor.app.ui.bookshelf.manager

import android.util.Log
import app.bookstore.model.Book
import app.bookstore.model.ShelfBookItem
import com.elritix.data.BookShelfDataRepository
import com.elritix.domain.model.ShelfItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Holds the shelf list and messages of the manager screen; the fragment feeds it the loaded shelf
 * and deletes books through it.
 */
class BookshelfManagerPresenter(val repository: BookShelfDataRepository) {
    val bookshelfSubject: BehaviorSubject<List<ShelfItem>> = BehaviorSubject.create()
    val messageSubject: PublishSubject<String> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun detach() {
        disposables.clear()
    }

    /** Turns the shelf rows into shelf items and publishes them. */
    class BookshelfManagerConsumer(private val presenter: BookshelfManagerPresenter) : Consumer<List<ShelfBookItem>> {
        override fun accept(items: List<ShelfBookItem>) {
            presenter.bookshelfSubject.onNext(items.map {
                ShelfItem(Book(id = it.book.bookId, bookId = it.book.bookId, name = it.book.name))
            })
        }
    }

    /** Logs a failed shelf load. */
    object ShelfItemFunction : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Log.w("BookshelfManager", "loading the bookshelf failed", error)
        }
    }

    /** Removes one book from the shelf; a failure is published as a message. */
    class DeleteBookAction(private val presenter: BookshelfManagerPresenter, private val bookId: Int) : Action {
        override fun run() {
            presenter.repository.deleteSingleBookShelf(bookId)
                .doOnError { presenter.messageSubject.onNext(it.message ?: it.toString()) }
                .onErrorComplete()
                .blockingAwait()
        }
    }
}
