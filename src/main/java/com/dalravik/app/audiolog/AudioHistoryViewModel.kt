/*
 * Loads listening history page by page, checks which books are on the shelf and adds books to it,
 * publishing each outcome as a ComponentResource on its own subject. Construction calls refresh,
 * so page 0 is requested at once. Pages and their failures go to resultSubject, read through
 * state. Add results and failed checks go to eventSubject, read through event. Shelf membership
 * goes to stateSubject, read through result. Every subscription is held in disposables.
 */
package com.dalravik.app.audiolog

import androidx.lifecycle.ViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.state.ChapterSuccess
import app.state.ComponentResource
import state.Failure
import java.util.ArrayList

class AudioHistoryViewModel(
    private val repo: BookDataRepository,
    private val bookShelfRepo: BookShelfDataRepository
) : ViewModel() {
    internal val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject, so a late subscriber still gets the latest shelf check.
     */
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val eventSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val resultSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    /**
     * Zero-based number of the next page to request; it advances only after a page arrives.
     */
    var page = 0
    val pageSize = 10

    init {
        refresh()
    }

    /**
     * With page 0 this requests "0", sets page to 1 and wraps the history with page number 0.
     * Errors become a failure resource through onErrorReturn, so they reach resultSubject too, and
     * page stays put for a retry.
     */
    fun requestHistory() {
        disposables.add(
            repo.getAudioHistory(pageSize, "$page", "5")
                .map(
                    Function1Bridge(3) { history ->
                        page++
                        ComponentResource(ChapterSuccess, AudioHistoryPage.of(history, pageSize, page - 1))
                    }
                ).onErrorReturn { error ->
                    failure(error)
                }.doOnSuccess(
                    Function1Bridge(4) { resource ->
                        resultSubject.onNext(resource!!)
                    }
                ).subscribe()
        )
    }

    fun checkBooksInLibrary(bookShelf: List<String>?) {
        // A null or empty list sends no request and emits nothing.
        bookShelf.takeIf { !it.isNullOrEmpty() }?.let {
            disposables.add(
                bookShelfRepo.isBooksInBookshelf(it).map { ids -> ComponentResource(ChapterSuccess, ids) }
                    .doOnSuccess(
                        Function1Bridge(5) { result ->
                            stateSubject.onNext(result!!)
                        }
                    )
                    .doOnError(
                        Function1Bridge(6) { error ->
                            eventSubject.onNext(
                                failure(error as Throwable)
                            )
                        }
                    )
                    .subscribe()
            )
        }
    }

    fun addToLibrary(bookId: Int) {
        // Runs on the io scheduler; success posts through AudioHistoryCallbacks.accept and failure
        // as a failure resource, both on eventSubject.
        disposables.add(
            bookShelfRepo.addBookToCloud(bookId.toString())
                .subscribeOn(Schedulers.io())
                .doOnSuccess(AudioHistoryCallbacks(this))
                .doOnError(
                    Function1Bridge(7) { error ->
                        eventSubject.onNext(
                            failure(error as Throwable)
                        )
                    }
                )
                .subscribe()
        )
    }

    fun refresh() {
        // Resetting first makes the request load page 0.
        page = 0
        requestHistory()
    }

    /** Page loads as the screen reads them: loading first, then the page or the failure. */
    val state: io.reactivex.Observable<ComponentResource<*>> get() = resultSubject.cast(ComponentResource::class.java)
    /** Results of adding to the library (and failed library checks). */
    val event: io.reactivex.Observable<ComponentResource<*>> get() = eventSubject.cast(ComponentResource::class.java)
    /** Which of the checked books are in the library. */
    val result: io.reactivex.Observable<ComponentResource<*>> get() = stateSubject.cast(ComponentResource::class.java)

    fun nextPage() = requestHistory()

    private fun failure(error: Throwable): ComponentResource<Nothing> {
        // A ResolvedErrorException supplies its code and description; any other error gets
        // ERROR_UNKNOWN and its own message.
        val resolved = error as? com.elritix.common.exception.ResolvedErrorException
        return ComponentResource(Failure(resolved?.code ?: com.elritix.common.exception.ResolvedErrorException.ERROR_UNKNOWN, resolved?.desc ?: error.message), null, error)
    }

    /** Results of adding a book to the library, as resources. */
    val addResultSubject = io.reactivex.subjects.PublishSubject.create<Any>()
}
