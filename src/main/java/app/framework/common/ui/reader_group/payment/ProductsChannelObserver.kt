/*
 * Handles the product-list result for a payment client: forwards it to payChannelSubject, then
 * reports loading done on loadingSubject with the client's channelCode paired with channelName;
 * paymentClient must be a GooglePaymentClient or the cast throws.
 */
package app.framework.common.ui.reader_group.payment

import group.deny.platform_google.payment.GooglePaymentClient
import app.state.ComponentResource
import app.state.SuccessState
import kotlin.Pair
import billing.PaymentClient

class ProductsChannelObserver(
  private val viewModel: ReaderPaymentDialogViewModel,
  private val paymentClient: PaymentClient,
  private val channelName: String
) : (ComponentResource<*>) -> Unit {
  override fun invoke(result: ComponentResource<*>) {
    viewModel.payChannelSubject.onNext(result)
    viewModel.loadingSubject.onNext(
      ComponentResource(SuccessState, Pair((paymentClient as GooglePaymentClient).channelCode, channelName))
    )
  }
}
