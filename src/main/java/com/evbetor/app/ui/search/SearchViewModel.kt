package com.evbetor.app.ui.search

import com.elritix.data.RecommendDataRepository
import com.elritix.data.search.SearchDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.c_2
import app.bookstore.model.Book2

/**
 * Bundles the suggestion, result and hot-book subjects. disposables gathers subscriptions so they
 * can be cleared together.
 */
class SearchViewModel(
    val repository: SearchDataRepository,
    val recommendRepository: RecommendDataRepository
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {

    val suggestSubject: c_2<List<String>> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")

    val resultSubject: c_2<List<String>> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")

    val hotSubject: c_2<List<Book2>> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")

    val disposables = CompositeDisposable()
}
