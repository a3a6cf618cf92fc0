/*
 * Loads the listening history page by page and removes books from the library, reporting each
 * outcome through Rx subjects the screen observes. Construction calls reload, which resets page to
 * 0 and requests history. A logged-out user gets an EMPTY state and no request is made. History
 * results pass through RxFunctionAdapter steps whose handlers receive this view model. Errors
 * become resources through failure, and both subscriptions made here go into disposables.
 */
package com.dalravik.app.collectlog

import androidx.lifecycle.ViewModel
import com.elritix.data.BookShelfDataRepository
import com.evbetor.app.injection.AppInjector.isLoggedIn as isLogin
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.state.ComponentResource
import app.state.LoadingState2

class AudioCollectLogViewModel(
        private val repo: BookShelfDataRepository
) : ViewModel() {
    /**
     * Sent to getHistoryList as a string; reload puts it back to 0.
     */
    var page = 0

    internal val disposables = CompositeDisposable()

    /** Keeps the last state, so the EMPTY that init sends before the screen subscribes still reaches it. */
    val stateSubject: BehaviorSubject<ComponentResource<*>> = BehaviorSubject.create()
    val resultSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()

    init {
        reload()
    }

    fun reload() {
        page = 0
        requestHistory()
    }

    fun requestHistory() {
        if (!isLogin()) {
            stateSubject.onNext(ComponentResource(LoadingState2.EMPTY, null))
            return
        }
        // onErrorReturn sits before doOnSuccess, so the success handler also receives the error
        // resource built by failure.
        val disposable = repo.getHistoryList(10, 1, page.toString(), "5")
                .map(RxFunctionAdapter(3, AudioCollectLogHistory1(this)))
                .onErrorReturn { error -> failure(error) }
                .doOnSuccess(RxFunctionAdapter(4, AudioCollectLogHistory3(this)))
                .subscribe()
        disposables.add(disposable)
    }

    /** Removes the book from the library; the result goes to resultSubject. */
    fun deleteFromLibrary(bookId: Int) {
        disposables.add(
            repo.removeBookFromCloud(bookId.toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ resultSubject.onNext(ComponentResource(app.state.ChapterSuccess, it)) },
                    { resultSubject.onNext(failure(it)) })
        )
    }

    /**
     * Takes the code and description of a ResolvedErrorException; any other throwable gets
     * ERROR_UNKNOWN and its own message, and the original error is passed along as the third
     * argument.
     */
    internal fun failure(error: Throwable): ComponentResource<Nothing> {
        val resolved = error as? com.elritix.common.exception.ResolvedErrorException
        return ComponentResource(app.state.ErrorState(resolved?.code ?: com.elritix.common.exception.ResolvedErrorException.ERROR_UNKNOWN, resolved?.desc ?: error.message), null, error)
    }

    /** Results of removing a book from the library, as resources. */
    val deleteResultSubject = PublishSubject.create<Any>()
}
