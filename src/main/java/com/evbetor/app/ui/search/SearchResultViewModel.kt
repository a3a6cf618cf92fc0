package com.evbetor.app.ui.search

import com.elritix.data.search.SearchDataRepository
import io.reactivex.subjects.f_2
import app.bookstore.model.Book2

class SearchResultViewModel(
    val repository: SearchDataRepository
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {

    /**
     * Both stay null until assigned, so readers must handle the unset case.
     */
    var pageIndex: Int? = null

    var lastPage: Int? = null

    var pageSize: Int = 0

    val resultSubject: f_2<List<Book2>> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")

    val errorSubject: f_2<Throwable> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")

    /**
     * The keyword starts empty until one is assigned.
     */
    var keyword: String = ""
}
