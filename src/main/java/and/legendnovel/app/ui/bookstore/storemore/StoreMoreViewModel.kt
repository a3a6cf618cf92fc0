package and.legendnovel.app.ui.bookstore.storemore

import com.elritix.data.RecommendDataRepository
import errors.ErrorResolver
import app.bookstore.model.StoreRecommend

/**
 * Turns each value on refreshSubject into a StoreMoreBaseVariant state published on resultSubject.
 */
class StoreMoreViewModel constructor(
    private val repo: RecommendDataRepository,
    private val id: String,
    private val limit: Int
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {

    val resultSubject =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.h<StoreMoreBaseVariant>("create(...)")
    val refreshSubject =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.i<Int>("create(...)")

    init {
        val source = refreshSubject.flatMapSingle(WrappedCallback({ offset: Int ->
            val single = repo.getBookStoreMore(id, 0, if (limit < 0) null else limit)
            val mapped = single.map(WrappedCallback({ it: StoreRecommend ->
                when {
                    // Only offset 0 with no books maps to StoreMoreVariant.first. Every other
                    // result, even an empty one, becomes LoadSuccess.
                    offset == 0 -> {
                        if (it.books.isEmpty())
                            StoreMoreVariant.first else LoadSuccess(it)
                    } else -> LoadSuccess(it)
                }
            }, 0))
            mapped.onErrorReturn(StoreMoreErrorMapper())
        }, 2)).d(StoreMoreVariant.second)

        J(
            source.doOnNext(WrappedCallback({ it: StoreMoreBaseVariant -> resultSubject.onNext(it) }, 3)).subscribe()
        )
    }

    companion object {
        // Maps a failed load to an error state.
        fun toErrorState(error: Throwable): StoreMoreBaseVariant =
            LoadError(ErrorResolver.resolve(error).code, ErrorResolver.resolve(error).desc)
    }
}
