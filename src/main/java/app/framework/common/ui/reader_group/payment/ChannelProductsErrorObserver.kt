/*
 * Error callback for a channel's product load: it turns the throwable into an error
 * ComponentResource with null data on payChannelSubject, then still emits a success on
 * loadingSubject with the channel pair, so loading is marked finished even when the load fails.
 */
package app.framework.common.ui.reader_group.payment

import com.evbetor.app.util.SharedHelpers
import app.state.ErrorState
import app.state.ComponentResource
import app.state.SuccessState
import kotlin.Pair

class ChannelProductsErrorObserver(
  private val viewModel: ReaderPaymentDialogViewModel,
  private val channel: String,
  private val channelName: String
) : (Throwable) -> Unit {

  override fun invoke(it: Throwable) {
    // error code and description are derived from the throwable
    viewModel.payChannelSubject.onNext(
      ComponentResource(
        ErrorState(
          SharedHelpers.errorCode(it, it),
          SharedHelpers.errorMessage("desc", it)
        ),
        null
      )
    )
    viewModel.loadingSubject.onNext(
      ComponentResource(SuccessState, Pair(channel, channelName))
    )
  }
}
