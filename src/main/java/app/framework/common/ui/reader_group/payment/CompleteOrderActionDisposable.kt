package app.framework.common.ui.reader_group.payment

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import io.reactivex.SingleSource
import je.ErrorState
import je.LoadResult
import pe.CompleteOrder

/**
 * Completes a purchase order, picking the repository call by channel. Failures become an error
 * LoadResult with null data instead of an error signal.
 */
class CompleteOrderActionDisposable(
  private val viewModel: ReaderPaymentDialogViewModel
) : (CompleteOrder) -> SingleSource<*> {

  override fun invoke(order: CompleteOrder): SingleSource<*> {
    val orderChannel = order.channel
    System.out.javaClass
    // Set before the request starts, so the pending order is recorded even if the request fails.
    viewModel.pendingOrderCall = order
    // Any channel containing "huawei" also passes the channel name to the repository.
    if (order.channel.contains("huawei")) {
      return viewModel
        .orderRepository
        .completeChannelOrder(
          order.orderId,
          order.productId,
          order.purchaseToken,
          order.signature,
          viewModel.channelCode,
          order.channel
        )
        .map(CompleteOrderHuaweiMapper(order))
        .onErrorReturn {
          // error code and description are derived from the throwable
          LoadResult(ErrorState(a_2.b(it, "it", it), a_2.p("desc", it)), null)
        }
    } else {
      return viewModel
        .orderRepository
        .completeOrder(
          order.orderId,
          order.productId,
          order.purchaseToken,
          order.signature,
          viewModel.channelCode
        )
        .map(CompleteOrderDefaultMapper(order))
        .onErrorReturn {
          LoadResult(ErrorState(a_2.b(it, "it", it), a_2.p("desc", it)), null)
        }
    }
  }
}
