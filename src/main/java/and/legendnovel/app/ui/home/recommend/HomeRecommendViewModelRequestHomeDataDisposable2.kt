package and.legendnovel.app.ui.home.recommend

import com.evbetor.app.util.SharedHelpers
import je.ErrorState
import je.LoadResult

/**
 * Every load failure becomes an error result with null data.
 */
internal object HomeRecommendViewModelRequestHomeDataDisposable2 : (Throwable) -> LoadResult<*> {
    override fun invoke(it: Throwable): LoadResult<*> {
        return LoadResult(ErrorState(SharedHelpers.errorCode(it, "it", it), SharedHelpers.errorMessage("desc", it)), null)
    }
}
