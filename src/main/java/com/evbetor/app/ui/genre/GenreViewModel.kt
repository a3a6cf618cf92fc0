/*
 * Loads the genre groups for an optional type id and publishes one flat list of all group items,
 * or an error result with null data, on a BehaviorSubject that replays the latest value. The
 * subscription is registered with the base class for disposal.
 */
package com.evbetor.app.ui.genre

import com.evbetor.app.DisposableViewModel
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.BehaviorSubject
import app.bookstore.model.Genre
import result.ErrorState
import result.LoadResult
import result.SuccessState
import errors.toResolvedError

class GenreViewModel(
    val repository: RecommendDataRepository,
    val typeId: Int?
) : DisposableViewModel(5) {

    val dataSubject = BehaviorSubject.create<Any>()

    fun requestGenreTypeList() {

        val disposable = repository.getNewGenre(typeId)
            .map { LoadResult(SuccessState, it.groups.flatMap { group -> group.items }) }
            .onErrorReturn {
                val error = it.toResolvedError()
                LoadResult(ErrorState(error.code, error.desc), null)
            }
            .subscribe {
                dataSubject.onNext(it)
            }
        addDisposable(disposable)
    }
}
