package com.dalravik.app.search

import androidx.lifecycle.ViewModel
import app.state.ComponentResource
import app.state.ErrorState
import app.state.LoadingState
import com.elritix.data.search.SearchDataRepository
import errors.toResolvedError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Audio book search: first pages go to [resultSubject], later pages of the same search to
 * [loadMoreSubject]. [pageIndex] is the page the next load-more asks for.
 */
class AudioSearchViewModel(@JvmField val repository: SearchDataRepository) : ViewModel() {

    @JvmField
    var keyword: String = ""

    @JvmField
    var pageIndex: Int = 1

    @JvmField
    var statusFilter: Int? = null

    @JvmField
    var sortFilter: Int? = null

    @JvmField
    val resultSubject: BehaviorSubject<ComponentResource<*>> = BehaviorSubject.create()

    @JvmField
    val loadMoreSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()

    @JvmField
    val disposables = CompositeDisposable()

    /** Searches keyword anew from its first page; sort and status are "label,value" filter entries. */
    fun search(keyword: String, sort: String, status: String) {
        this.keyword = keyword
        sortFilter = sort.substringAfterLast(",").toIntOrNull()
        statusFilter = status.substringAfterLast(",").toIntOrNull()
        resultSubject.onNext(ComponentResource(LoadingState, null))
        disposables.add(
            repository.searchBooks(keyword, 1, statusFilter, sortFilter, AUDIO_SECTION.toString(), intArrayOf(AUDIO_SECTION))
                .map(SearchResultMapper)
                .onErrorReturn(::toErrorResource)
                .doOnSuccess(SearchResultConsumer(this))
                .subscribe({ (it.data as? app.bookstore.model.BookListPage)?.let(SearchResultStarter(this)) }, {})
        )
    }

    companion object {
        /** The audio books' section. */
        const val AUDIO_SECTION = 5

        @JvmStatic
        fun toErrorResource(error: Throwable): ComponentResource<*> {
            val e = error.toResolvedError()
            return ComponentResource<Any>(ErrorState(e.code, e.desc), null)
        }
    }
}
