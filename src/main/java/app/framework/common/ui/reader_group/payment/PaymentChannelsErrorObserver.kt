/*
 * Error callback for loading payment channels: the throwable becomes an error ComponentResource
 * with null data on payChannelSubject; unlike ChannelProductsErrorObserver, loadingSubject
 * receives nothing here.
 */
package app.framework.common.ui.reader_group.payment

import com.evbetor.app.util.SharedHelpers
import app.state.ErrorState
import app.state.ComponentResource

class PaymentChannelsErrorObserver(
  private val viewModel: ReaderPaymentDialogViewModel
)

  : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // error code and description are derived from the throwable
    viewModel
      .payChannelSubject
      .onNext(
        ComponentResource(
          ErrorState(
            SharedHelpers.errorCode(it, it),
            SharedHelpers.errorMessage("desc", it)
          ),
          null
        )
      )
  }
}
