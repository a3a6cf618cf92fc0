package app.framework.common.ui.reader_group.payment

import com.evbetor.app.util.SharedHelpers
import je.ErrorState
import je.LoadResult

/**
 * A failed product lookup becomes an error state, so subscribers get a value rather than an error
 * signal.
 */
object ProductListErrorMapper : (Throwable) -> LoadResult<*> {

  override fun invoke(it: Throwable): LoadResult<*> {
    // error code and description are derived from the throwable
    return LoadResult(
      ErrorState(
        SharedHelpers.errorCode(it, "it", it),
        SharedHelpers.errorMessage("desc", it)
      ),
      null
    )
  }
}
