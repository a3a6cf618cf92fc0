/*
 * Turns refresh requests into store-more load states. Each Int pushed into refreshSubject starts a
 * repository load for id with page 0 and limit, passing null when limit is negative. The result is
 * mapped to an empty, success or error variant and republished through resultSubject.
 * resultSubject starts with StoreMoreVariant.second and replays the latest state to each new
 * observer.
 */
package and.legendnovel.app.ui.bookstore.storemore

import com.elritix.data.RecommendDataRepository
import errors.ErrorResolver
import app.bookstore.model.StoreRecommend
import com.evbetor.app.DisposableViewModel

class StoreMoreViewModel constructor(
    private val repo: RecommendDataRepository,
    private val id: String,
    private val limit: Int
) : DisposableViewModel(5) {

    val resultSubject = io.reactivex.subjects.BehaviorSubject.create<StoreMoreBaseVariant>()
    val refreshSubject = io.reactivex.subjects.PublishSubject.create<Int>()

    init {
        // flatMapSingle does not cancel an earlier load when a new refresh arrives, so results are
        // emitted as each load finishes.
        val source = refreshSubject.flatMapSingle { offset: Int ->
            val single = repo.getBookStoreMore(id, 0, if (limit < 0) null else limit)
            val mapped = single.map { it: StoreRecommend ->
                when {
                    // Only offset 0 with no books maps to StoreMoreVariant.first (empty). Every
                    // other result, even an empty one, becomes LoadSuccess.
                    offset == 0 -> {
                        if (it.books.isEmpty())
                            StoreMoreVariant.first else LoadSuccess(it)
                    } else -> LoadSuccess(it)
                }
            }
            // Turning the failure into a state value keeps the stream alive, so later refreshes
            // still trigger loads.
            mapped.onErrorReturn(StoreMoreErrorMapper())
        }.startWith(StoreMoreVariant.second)

        addDisposable(
            source.doOnNext { resultSubject.onNext(it) }.subscribe()
        )
    }

    companion object {
        // Maps a failed load to an error state.
        fun toErrorState(error: Throwable): StoreMoreBaseVariant =
            LoadError(ErrorResolver.resolve(error).code, ErrorResolver.resolve(error).desc)
    }
}
