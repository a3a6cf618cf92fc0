/*
 * Maps a page token to a Single of LoadResult. It requests that page from benefitsRepository and
 * converts the page with ActAllListToLoadResult. Any error becomes an ErrorState result, so
 * subscribers get the failure as a value rather than an error signal.
 */
package and.legendnovel.app.ui.actcenter

import com.evbetor.app.util.SharedHelpers
import io.reactivex.SingleSource
import app.state.ErrorState
import app.state.LoadResult

internal class ActCenterViewModelRequestPage(
    private val viewModel: ActCenterViewModel
) : io.reactivex.functions.Function<String, SingleSource<LoadResult<*>>> {
    override fun apply(nextToken: String): SingleSource<LoadResult<*>> {
        // map the loaded page to a result, a failure becomes an error result
        val mapped = viewModel.benefitsRepository.requestActOperationAll(
            nextToken
        ).map<LoadResult<*>> { ActAllListToLoadResult(it) }
        return mapped.onErrorReturn({ error: Throwable ->
            val code = SharedHelpers.errorCode(error, "it", error)
            val desc = SharedHelpers.errorMessage("desc", error)
            LoadResult(ErrorState(code, desc), null)
        })
    }
}
