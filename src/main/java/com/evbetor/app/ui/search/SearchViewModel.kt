package com.evbetor.app.ui.search

import com.elritix.data.RecommendDataRepository
import com.elritix.data.search.SearchDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.bookstore.model.Book2

/**
 * Bundles the suggestion, result and hot-book subjects. disposables gathers subscriptions so they
 * can be cleared together.
 */
class SearchViewModel(
    val repository: SearchDataRepository,
    val recommendRepository: RecommendDataRepository
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {

    val suggestSubject: BehaviorSubject<List<String>> =
        BehaviorSubject.create()

    val resultSubject: BehaviorSubject<List<String>> =
        BehaviorSubject.create()

    val hotSubject: BehaviorSubject<List<Book2>> =
        BehaviorSubject.create()

    val disposables = CompositeDisposable()
}
