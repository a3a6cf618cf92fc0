/*
 * Runs once the payment client reports ready: it fetches products for the client's channelCode,
 * joins SKU details, maps the outcome to a success or error ComponentResource and hands it to
 * ProductsChannelObserver. A client that is not a GooglePaymentClient fails the cast and throws.
 */
package app.framework.common.ui.reader_group.payment

import group.deny.platform_google.payment.GooglePaymentClient
import billing.PaymentClient

class GetProductListSubscriber(
  private val viewModel: ReaderPaymentDialogViewModel,
  private val client: PaymentClient,
  private val channelName: String
) : (Boolean) -> Unit {

  override fun invoke(it: Boolean) {
    val subscription =
      viewModel
        .orderRepository
        .getProductList((client as GooglePaymentClient).channelCode, "app")
        .flatMapObservable(FetchProductListMapper(viewModel, client))
        .map(ProductsSuccessMapper)
        .onErrorReturn(ProductsErrorMapper)
        .subscribe(
          ProductsChannelObserver(
            viewModel = viewModel,
            paymentClient = client,
            channelName = channelName
          )
        )
    viewModel.channelSubscription = subscription as java.util.concurrent.atomic.AtomicReference<Any?>
    viewModel.disposables.add(subscription)
  }
}
