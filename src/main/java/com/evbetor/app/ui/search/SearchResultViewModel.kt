package com.evbetor.app.ui.search

import com.elritix.data.search.SearchDataRepository
import io.reactivex.subjects.PublishSubject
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

    val resultSubject: PublishSubject<List<Book2>> =
        PublishSubject.create()

    val errorSubject: PublishSubject<Throwable> =
        PublishSubject.create()

    /**
     * The keyword starts empty until one is assigned.
     */
    var keyword: String = ""
}
