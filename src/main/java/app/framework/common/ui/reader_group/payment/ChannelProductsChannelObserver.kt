/*
 * Handles a channel's product-list result: pushes it unchanged to payChannelSubject, then emits a
 * success on loadingSubject carrying the channel and channelName pair it was built with.
 */
package app.framework.common.ui.reader_group.payment

import app.state.ComponentResource
import app.state.SuccessState
import kotlin.Pair

class ChannelProductsChannelObserver(
  private val viewModel: ReaderPaymentDialogViewModel,
  private val channel: String,
  private val channelName: String
) : (ComponentResource<*>) -> Unit {
  override fun invoke(result: ComponentResource<*>) {
    viewModel.payChannelSubject.onNext(result)
    viewModel.loadingSubject.onNext(
      ComponentResource(SuccessState, Pair(channel, channelName))
    )
  }
}
