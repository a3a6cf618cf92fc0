package app.framework.common.ui.reader_group.payment

import androidx.privacysandbox.ads.adservices.java.internal.a_2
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
        a_2.b(it, "it", it),
        a_2.p("desc", it)
      ),
      null
    )
  }
}
