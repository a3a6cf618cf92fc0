package app.framework.common.ui.reader_group.payment

import com.evbetor.app.util.SharedHelpers
import je.ErrorState
import je.LoadResult

/**
 * A product-list failure becomes an error LoadResult with null data, and the stream then
 * completes.
 */
object ProductsErrorMapper : (Throwable) -> LoadResult<*> {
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
