package com.evbetor.app.ui.genre.list.search

import com.bumptech.glide.load.engine.bitmap_recycle.a_2 as BaseViewModel
import com.elritix.data.search.SearchDataRepository
import io.reactivex.subjects.PublishSubject
import je.FailureState
import je.LoadResult
import je.SuccessState

class GenreSearchListViewModel(
    private val search: SearchDataRepository,
    val type: String,
    val categoryId: Int?
) : BaseViewModel(5) {
    /**
     * A PublishSubject keeps no past values, so results emitted before the view subscribes are
     * lost.
     */
    val resultsSubject = PublishSubject.create<LoadResult<*>>()

    // Requests the list picked by type ("hot", "done" or "free"); other types load nothing.
    fun loadPage(offset: Int) {
        when (type) {
            "hot" -> {
                val disposable = search.searchHotBook(offset, categoryId)
                    .map { LoadResult(SuccessState, it) }
                    .onErrorReturn { LoadResult(FailureState, error = it) }
                    .subscribe(resultsSubject::onNext, Throwable::printStackTrace)
                addDisposable(disposable)
            }
            "done" -> {
                // The two extra filters are passed as null here.
                val disposable = search.searchCompletingBook(offset, categoryId, null, null)
                    .map { LoadResult(SuccessState, it) }
                    .onErrorReturn { LoadResult(FailureState, error = it) }
                    .subscribe(resultsSubject::onNext, Throwable::printStackTrace)
                addDisposable(disposable)
            }
            "free" -> {
                val disposable = search.searchFreeBook(offset, categoryId)
                    .map { LoadResult(SuccessState, it) }
                    .onErrorReturn { LoadResult(FailureState, error = it) }
                    .subscribe(resultsSubject::onNext, Throwable::printStackTrace)
                addDisposable(disposable)
            }
        }
    }
}
