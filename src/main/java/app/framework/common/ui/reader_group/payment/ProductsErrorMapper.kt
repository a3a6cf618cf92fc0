package app.framework.common.ui.reader_group.payment

import com.evbetor.app.util.SharedHelpers
import app.state.ErrorState
import app.state.ComponentResource

/**
 * A product-list failure becomes an error ComponentResource with null data, and the stream then
 * completes.
 */
object ProductsErrorMapper : (Throwable) -> ComponentResource<*> {
  override fun invoke(it: Throwable): ComponentResource<*> {
    // error code and description are derived from the throwable
    return ComponentResource(
      ErrorState(
        SharedHelpers.errorCode(it, "it", it),
        SharedHelpers.errorMessage("desc", it)
      ),
      null
    )
  }
}
