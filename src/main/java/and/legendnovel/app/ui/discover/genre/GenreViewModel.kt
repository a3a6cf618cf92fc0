/*
 * Loads genre data for one genre id from the repository and publishes each outcome, success or
 * failure, as a LoadResult on a subject that views observe.
 */
package and.legendnovel.app.ui.discover.genre

import errors.toResolvedError
import com.evbetor.app.util.SharedHelpers
import com.elritix.data.RecommendDataRepository
import loadstate.ErrorState
import loadstate.LoadResult
import loadstate.SuccessState
import app.bookstore.model.GenreData
import com.evbetor.app.DisposableViewModel

class GenreViewModel(
    private val repository: RecommendDataRepository,
    private val genreId: Int?,
) : DisposableViewModel(5) {
    /**
     * A BehaviorSubject replays the latest result to each new subscriber, so a view that
     * subscribes after a load finishes still receives it.
     */
    val resultSubject: io.reactivex.subjects.BehaviorSubject<LoadResult<GenreData>> =
        io.reactivex.subjects.BehaviorSubject.create()

    fun requestGenreTypeList() {
        addDisposable(
            repository.getNewGenre(genreId)
                .map<LoadResult<GenreData>> { LoadResult(SuccessState, it) }
                .onErrorReturn {
                    // Errors become an ErrorState value instead of an onError, so resultSubject is
                    // never terminated and later requests still reach it.
                    val error = it.toResolvedError()
                    LoadResult(ErrorState(error.code, error.desc), null)
                }
                .subscribe(resultSubject::onNext)
        )
    }
}
