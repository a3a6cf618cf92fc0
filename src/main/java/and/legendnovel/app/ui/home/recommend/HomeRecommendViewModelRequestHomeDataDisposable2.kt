/*
 * Maps any Throwable to an error resource: an ErrorState built from the SharedHelpers error code
 * and message for it, with null data.
 */
package and.legendnovel.app.ui.home.recommend

import com.evbetor.app.util.SharedHelpers
import app.state.ErrorState
import app.state.ComponentResource

internal object HomeRecommendViewModelRequestHomeDataDisposable2 : (Throwable) -> ComponentResource<*> {
    override fun invoke(it: Throwable): ComponentResource<*> {
        return ComponentResource(ErrorState(SharedHelpers.errorCode(it, "it", it), SharedHelpers.errorMessage("desc", it)), null)
    }
}
