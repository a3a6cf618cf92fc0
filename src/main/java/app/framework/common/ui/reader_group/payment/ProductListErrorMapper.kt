package app.framework.common.ui.reader_group.payment

import androidx.privacysandbox.ads.adservices.java.internal.a_2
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
        a_2.b(it, "it", it),
        a_2.p("desc", it)
      ),
      null
    )
  }
}
