package and.legendnovel.app.ui.bookstore.storemore

import com.elritix.data.RecommendDataRepository
import errors.ErrorResolver
import io.reactivex.internal.operators.observable.q_2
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
        val source = q_2(refreshSubject, WrappedCallback({ offset: Int ->
            val single = repo.getBookStoreMore(id, 0, if (limit < 0) null else limit)
            val mapped = io.reactivex.internal.operators.single.f_2(single, WrappedCallback({ it: StoreRecommend ->
                when {
                    // Only offset 0 with no books maps to StoreMoreVariant.first. Every other
                    // result, even an empty one, becomes LoadSuccess.
                    offset == 0 -> {
                        if (it.books.isEmpty())
                            StoreMoreVariant.first else LoadSuccess(it)
                    } else -> LoadSuccess(it)
                }
            }, 0), 2)
            io.reactivex.internal.operators.single.c_2(mapped, StoreMoreErrorMapper(), null, 1)
        }, 2), 1).d(StoreMoreVariant.second)

        J(
            io.reactivex.internal.operators.observable.l_2(
                source,
                WrappedCallback({ it: StoreMoreBaseVariant -> resultSubject.onNext(it) }, 3),
                io.reactivex.internal.functions.b_2.d,
                io.reactivex.internal.functions.b_2.c
            ).e()
        )
    }

    companion object {
        // Maps a failed load to an error state.
        fun toErrorState(error: Throwable): StoreMoreBaseVariant =
            LoadError(ErrorResolver.resolve(error).code, ErrorResolver.resolve(error).desc)
    }
}
