/*
 * Holds the search page's start-up data in three BehaviorSubjects, so a view that subscribes late
 * still gets the latest value. Nothing is pushed until attach runs, and each call to attach adds
 * three more subscriptions to disposables.
 */
package com.evbetor.app.ui.search

import com.elritix.data.RecommendDataRepository
import com.elritix.data.search.SearchDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.bookstore.model.Recommend
import com.evbetor.app.DisposableViewModel

class SearchViewModel(
    val repository: SearchDataRepository,
    val recommendRepository: RecommendDataRepository
) : DisposableViewModel(5) {

    val suggestSubject: BehaviorSubject<List<String>> =
        BehaviorSubject.create()

    val resultSubject: BehaviorSubject<List<String>> =
        BehaviorSubject.create()

    val hotSubject: BehaviorSubject<Recommend> =
        BehaviorSubject.create()

    val disposables = CompositeDisposable()

    /**
     * Starts the three streams: the search history into suggestSubject, the hot keywords into
     * resultSubject and the recommended books into hotSubject.
     */
    fun attach() {
        // Each stream's error handler is empty, so on a failure the subject keeps its last value,
        // or stays empty if it never had one.
        disposables.add(repository.getSearchHistory().subscribe({ suggestSubject.onNext(it) }, {}))
        // Each hot word arrives as an element of an Array and becomes text through toString.
        disposables.add(repository.searchHotWord().subscribe({ words -> resultSubject.onNext((words as Array<*>).map { it.toString() }) }, {}))
        disposables.add(recommendRepository.getRecommendWithCache(null).subscribe({ hotSubject.onNext(it) }, {}))
    }
}
