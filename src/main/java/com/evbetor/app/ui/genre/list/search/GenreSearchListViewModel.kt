package com.evbetor.app.ui.genre.list.search

import com.elritix.data.search.SearchDataRepository
import io.reactivex.subjects.PublishSubject
import errors.toResolvedError
import state.ErrorState
import state.LoadResult
import state.SuccessState
import com.evbetor.app.DisposableViewModel

class GenreSearchListViewModel(
    private val search: SearchDataRepository,
    val type: String,
    val section: Int?
) : DisposableViewModel(5) {
    /**
     * A PublishSubject keeps no past values, so results emitted before the view subscribes are
     * lost.
     */
    val resultsSubject = PublishSubject.create<LoadResult<*>>()

    /** The page last asked for (from 1). */
    private var page = 1

    // Requests the list picked by type ("hot", "done" or "free") from the offset-th book on; other
    // types load nothing.
    fun loadPage(offset: Int) {
        request(offset / PAGE_SIZE + 1)
    }

    /** The page after the last one asked for. */
    fun loadMore() {
        request(page + 1)
    }

    private fun request(page: Int) {
        this.page = page
        // "hot" sorts by popularity (sort 1), "done" asks for finished books (status 2) and "free"
        // for free ones.
        val single = when (type) {
            "hot" -> search.searchBookPage("", 1, null, page, PAGE_SIZE, sectionId = section)
            "done" -> search.searchBookPage("", 0, "2", page, PAGE_SIZE, sectionId = section)
            "free" -> search.searchBookPage("", 0, null, page, PAGE_SIZE, isFree = 1, sectionId = section)
            else -> return
        }
        addDisposable(single
            .map { LoadResult(SuccessState, it) }
            .onErrorReturn { if (this.page == page) this.page = page - 1; val e = it.toResolvedError(); LoadResult(ErrorState(e.code, e.desc), null, it) }
            .subscribe(resultsSubject::onNext, Throwable::printStackTrace))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
