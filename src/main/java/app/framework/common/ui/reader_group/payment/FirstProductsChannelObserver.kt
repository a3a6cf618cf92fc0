/*
 * Handles the default channel's first product load: forwards the result to payChannelSubject, then
 * reports loading finished on loadingSubject with the channelCode and channelName pair.
 */
package app.framework.common.ui.reader_group.payment

import app.state.ComponentResource
import app.state.SuccessState
import kotlin.Pair

class FirstProductsChannelObserver(
  private val viewModel: ReaderPaymentDialogViewModel,
  private val channelCode: String,
  private val channelName: String
) : (ComponentResource<*>) -> Unit {

  override fun invoke(result: ComponentResource<*>) {
    viewModel.payChannelSubject.onNext(result)
    viewModel.loadingSubject.onNext(
      ComponentResource(SuccessState, Pair(channelCode, channelName))
    )
  }
}
