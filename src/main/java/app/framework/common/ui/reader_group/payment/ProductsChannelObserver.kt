package app.framework.common.ui.reader_group.payment

import group.deny.platform_google.payment.GooglePaymentClient
import je.LoadResult
import je.SuccessState
import kotlin.Pair
import billing.PaymentClient

class ProductsChannelObserver(
  private val viewModel: ReaderPaymentDialogViewModel,
  private val paymentClient: PaymentClient,
  private val channelName: String
) : (LoadResult<*>) -> Unit {
  override fun invoke(result: LoadResult<*>) {
    viewModel.payChannelSubject.onNext(result)
    // The cast needs a GooglePaymentClient; any other PaymentClient throws ClassCastException
    // here, after the channel result was published.
    viewModel.loadingSubject.onNext(
      LoadResult(SuccessState, Pair((paymentClient as GooglePaymentClient).channelCode, channelName))
    )
  }
}
