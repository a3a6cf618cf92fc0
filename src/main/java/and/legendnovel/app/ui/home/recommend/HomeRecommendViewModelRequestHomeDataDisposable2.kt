package and.legendnovel.app.ui.home.recommend

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import je.ErrorState
import je.LoadResult

/**
 * Every load failure becomes an error result with null data.
 */
internal object HomeRecommendViewModelRequestHomeDataDisposable2 : (Throwable) -> LoadResult<*> {
    override fun invoke(it: Throwable): LoadResult<*> {
        return LoadResult(ErrorState(a_2.b(it, "it", it), a_2.p("desc", it)), null)
    }
}
