package com.dalravik.app.search

import androidx.lifecycle.ViewModel
import com.elritix.data.RecommendDataRepository
import com.elritix.data.search.SearchDataRepository
import io.reactivex.internal.operators.observable.f_2
import app.state.ComponentResource

class AudioSearchHintViewModel(
    val mRepository: SearchDataRepository,
    val mRecommendRepository: RecommendDataRepository
) : ViewModel() {
    val historySubject: io.reactivex.subjects.c_2<ComponentResource> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val recommendSubject: io.reactivex.subjects.c_2<ComponentResource> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val hintSubject: io.reactivex.subjects.c_2<ComponentResource> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val disposables = io.reactivex.disposables.a_2()

    init {
        // the repository streams are Flowables, subscribed to as Observables
        val disposable = f_2(mRepository.getSearchHistory(), 3).f(
            AudioSearchFunctionAdapter(13, HistoryLoader(this) as (Any?) -> Any?),
            AudioSearchFunctionAdapter(14, HistoryErrorHandler as (Any?) -> Any?),
            io.reactivex.internal.functions.b_2.d
        )
        // Recommendations are requested with a count of 5, cached where available.
        val disposable1 = f_2(mRecommendRepository.getRecommendWithCache(5), 3).f(
            AudioSearchFunctionAdapter(15, RecommendLoader(this) as (Any?) -> Any?),
            AudioSearchFunctionAdapter(16, RecommendErrorHandler as (Any?) -> Any?),
            io.reactivex.internal.functions.b_2.d
        )
        // Both subscriptions go into one container so they are held together.
        disposables.b(disposable)
        disposables.b(disposable1)
    }
}
