package com.dalravik.app.collectlog

import and.legendnovel.app.ErrorReturnFunction
import androidx.lifecycle.ViewModel
import com.elritix.data.BookShelfDataRepository
import injection.isLogin
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.state.ComponentResource
import app.state.LoadingState2

class AudioCollectLogViewModel(
        private val repo: BookShelfDataRepository
) : ViewModel() {
    /**
     * Page cursor sent to the history request as a string; reload() resets it to 0.
     */
    var page = 0

    private val disposables = CompositeDisposable()

    val stateSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()
    val resultSubject: BehaviorSubject<List<NovelList>> = BehaviorSubject.create()

    init {
        reload()
    }

    fun reload() {
        page = 0
        requestHistory()
    }

    fun requestHistory() {
        // Signed-out users get an EMPTY state right away and no request is made.
        if (!isLogin()) {
            stateSubject.onNext(ComponentResource(LoadingState2.EMPTY, null))
            return
        }
        // onErrorReturn turns a failure into a value, so doOnSuccess still runs instead of the
        // chain erroring.
        val disposable = repo.getHistoryList(10, 1, page.toString(), "5")
                .map(RxFunctionAdapter(3, AudioCollectLogHistory1(this)))
                .onErrorReturn(ErrorReturnFunction(18))
                .doOnSuccess(RxFunctionAdapter(4, AudioCollectLogHistory3(this)))
                .subscribe()
        disposables.add(disposable)
    }
}
