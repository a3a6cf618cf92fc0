/*
 * Converts any product-list failure into an error ComponentResource with null data, so the stream
 * emits it as a regular item instead of failing.
 */
package app.framework.common.ui.reader_group.payment

import com.evbetor.app.util.SharedHelpers
import app.state.ErrorState
import app.state.ComponentResource

object ProductListErrorMapper : (Throwable) -> ComponentResource<*> {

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
