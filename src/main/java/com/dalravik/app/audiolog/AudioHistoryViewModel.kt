package com.dalravik.app.audiolog

import androidx.constraintlayout.core.motion.utils.v
import androidx.lifecycle.ViewModel
import androidx.privacysandbox.ads.adservices.java.internal.a_2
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
    private val disposables = CompositeDisposable()
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val eventSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val resultSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    /**
     * The next page to request. It advances only after a successful load, so refresh sends "0" and
     * two successes later it sends "2".
     */
    var page = 0
    val pageSize = 10

    /**
     * Loading starts as soon as the view model is created, with no call from the UI.
     */
    init {
        refresh()
    }

    /**
     * Errors become a Failure resource rather than ending the stream, so every request posts one
     * result to resultSubject.
     */
    fun requestHistory() {
        disposables.add(
            repo.getAudioHistory(pageSize, "$page", "5")
                .map(
                    Function1Bridge(3) { history ->
                        page++
                        ComponentResource(ChapterSuccess, history)
                    }
                ).onErrorReturn { error ->
                    ComponentResource(Failure, error)
                }.doOnSuccess(
                    Function1Bridge(4) { resource ->
                        resultSubject.onNext(resource)
                    }
                ).subscribe()
        )
    }

    /**
     * A null or empty list sends no request. Results go to stateSubject and failures go to
     * eventSubject.
     */
    fun checkBooksInLibrary(bookShelf: ArrayList<*>?) {
        bookShelf.takeIf { !it.isNullOrEmpty() }?.let {
            disposables.add(
                (v.i(bookShelfRepo.isBooksInBookshelf(it)) as Single<*>)
                    .doOnSuccess(
                        Function1Bridge(5) { result ->
                            stateSubject.onNext(result)
                        }
                    )
                    .doOnError(
                        Function1Bridge(6) { error ->
                            eventSubject.onNext(
                                ComponentResource(Failure, error)
                            )
                        }
                    )
                    .subscribe()
            )
        }
    }

    /**
     * AudioHistoryCallbacks posts the success event, and an error posts a Failure event.
     */
    fun addToLibrary(bookId: Int) {
        disposables.add(
            bookShelfRepo.addBookToCloud(bookId.toString())
                .subscribeOn(Schedulers.io())
                .doOnSuccess(AudioHistoryCallbacks(this))
                .doOnError(
                    Function1Bridge(7) { error ->
                        eventSubject.onNext(
                            ComponentResource(Failure, error)
                        )
                    }
                )
                .subscribe()
        )
    }

    /**
     * page is reset before the request, so the reload starts from the first page.
     */
    fun refresh() {
        page = 0
        requestHistory()
    }
}
