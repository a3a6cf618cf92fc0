/*
 * Holds the data for the search hint screen: the search history, the recommendations and a
 * recommended item, each in a BehaviorSubject so a late subscriber still gets the latest value.
 * Construction subscribes to the history and to getRecommendWithCache(5), wrapping the next and
 * error handlers in AudioSearchFunctionAdapter. attach subscribes to both again with its own
 * handlers. Every subscription goes into disposables, so clearing it stops all streams at once.
 */
package com.dalravik.app.search

import androidx.lifecycle.ViewModel
import com.elritix.data.RecommendDataRepository
import com.elritix.data.search.SearchDataRepository
import app.state.ComponentResource

class AudioSearchHintViewModel(
    val mRepository: SearchDataRepository,
    val mRecommendRepository: RecommendDataRepository
) : ViewModel() {
    val historySubject: io.reactivex.subjects.BehaviorSubject<List<String>> =
        io.reactivex.subjects.BehaviorSubject.create()
    val recommendSubject: io.reactivex.subjects.BehaviorSubject<List<String>> =
        io.reactivex.subjects.BehaviorSubject.create()
    val hintSubject: io.reactivex.subjects.BehaviorSubject<app.bookstore.model.Recommend> =
        io.reactivex.subjects.BehaviorSubject.create()
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // the repository streams are Flowables, subscribed to as Observables
        val disposable = mRepository.getSearchHistory().toObservable().subscribe(
            AudioSearchFunctionAdapter(13, HistoryNext(this) as (Any?) -> Any?),
            AudioSearchFunctionAdapter(14, HistoryError as (Any?) -> Any?),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        val disposable1 = mRecommendRepository.getRecommendWithCache(5).toObservable().subscribe(
            AudioSearchFunctionAdapter(15, RecommendNext(this) as (Any?) -> Any?),
            AudioSearchFunctionAdapter(16, RecommendError as (Any?) -> Any?),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        // Both streams stay subscribed until disposables is cleared or disposed.
        disposables.add(disposable)
        disposables.add(disposable1)
    }

    /**
     * Subscribes again to the search history and the recommendations (the screen clears the
     * subscriptions when it pauses).
     */
    fun attach() {
        // A CompositeDisposable that has been disposed, not just cleared, disposes each newly
        // added subscription at once, so these subscriptions only stay live after a clear.
        disposables.add(
            mRepository.getSearchHistory().toObservable().subscribe(
                AudioSearchFunctionAdapter(13, AttachHistoryNext(this) as (Any?) -> Any?),
                AudioSearchFunctionAdapter(14, AttachHistoryError as (Any?) -> Any?),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
        )
        disposables.add(
            mRecommendRepository.getRecommendWithCache(5).toObservable().subscribe(
                AudioSearchFunctionAdapter(15, AttachRecommendNext(this) as (Any?) -> Any?),
                AudioSearchFunctionAdapter(16, AttachRecommendError as (Any?) -> Any?),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
        )
    }
}
