package com.dalravik.app.search

import androidx.lifecycle.ViewModel
import com.elritix.data.RecommendDataRepository
import com.elritix.data.search.SearchDataRepository
import app.state.ComponentResource

class AudioSearchHintViewModel(
    val mRepository: SearchDataRepository,
    val mRecommendRepository: RecommendDataRepository
) : ViewModel() {
    val historySubject: io.reactivex.subjects.BehaviorSubject<ComponentResource<*>> =
        io.reactivex.subjects.BehaviorSubject.create()
    val recommendSubject: io.reactivex.subjects.BehaviorSubject<ComponentResource<*>> =
        io.reactivex.subjects.BehaviorSubject.create()
    val hintSubject: io.reactivex.subjects.BehaviorSubject<ComponentResource<*>> =
        io.reactivex.subjects.BehaviorSubject.create()
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // the repository streams are Flowables, subscribed to as Observables
        val disposable = mRepository.getSearchHistory().toObservable().subscribe(
            AudioSearchFunctionAdapter(13, HistoryLoader(this) as (Any?) -> Any?),
            AudioSearchFunctionAdapter(14, HistoryErrorHandler as (Any?) -> Any?),
            io.reactivex.internal.functions.Functions.d
        )
        // Recommendations are requested with a count of 5, cached where available.
        val disposable1 = mRecommendRepository.getRecommendWithCache(5).toObservable().subscribe(
            AudioSearchFunctionAdapter(15, RecommendLoader(this) as (Any?) -> Any?),
            AudioSearchFunctionAdapter(16, RecommendErrorHandler as (Any?) -> Any?),
            io.reactivex.internal.functions.Functions.d
        )
        // Both subscriptions go into one container so they are held together.
        disposables.add(disposable)
        disposables.add(disposable1)
    }
}
