package com.evbetor.app.ui.search

import com.elritix.data.search.SearchDataRepository
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.BookListPage
import errors.toResolvedError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import state.ErrorState
import state.LoadResult
import state.LoadingState
import com.evbetor.app.DisposableViewModel

class SearchResultViewModel(
    val repository: SearchDataRepository
) : DisposableViewModel(5) {

    /**
     * Both stay null until assigned, so readers must handle the unset case.
     */
    var pageIndex: Int? = null

    var lastPage: Int? = null

    var pageSize: Int = 0

    /** First pages of searches, as load results of BookListPage. */
    val resultSubject: BehaviorSubject<LoadResult<*>> =
        BehaviorSubject.create()

    /** Later pages of the current search, as load results of BookListPage. */
    val errorSubject: PublishSubject<LoadResult<*>> =
        PublishSubject.create()

    /**
     * The keyword starts empty until one is assigned.
     */
    var keyword: String = ""

    private var sort: Int = 0
    private var status: String? = null

    val disposables = CompositeDisposable()

    /** Searches keyword anew (its first page) in the given sort and status filters. */
    fun search(keyword: String, sort: String, status: String) {
        this.keyword = keyword
        this.sort = sort.toIntOrNull() ?: 0
        this.status = status
        resultSubject.onNext(LoadResult(LoadingState, null))
        // A page still on its way for the word before would land on this word's list.
        disposables.clear()
        disposables.add(
            repository.searchBookPage(keyword, this.sort, status, 1, PAGE_SIZE)
                .map(SearchBookMapper)
                .onErrorReturn { val e = it.toResolvedError(); LoadResult(ErrorState(e.code, e.desc), null) }
                .doOnSuccess(SearchBookHandler(this))
                .subscribe({ (it.data as? BookListPage)?.let(SearchKeywordLauncher(this)) }, {})
        )
    }

    /** The next page of the current search. */
    fun requestMoreSearchResult() {
        disposables.add(
            repository.searchBookPage(keyword, sort, status, pageSize, PAGE_SIZE)
                .map(MoreSearchBookMapper)
                .onErrorReturn { val e = it.toResolvedError(); LoadResult(ErrorState(e.code, e.desc), null) }
                .doOnSuccess(MoreSearchBookHandler(this))
                .subscribe({}, {})
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
