package app.framework.common.ui.reader_group.payment

import com.evbetor.app.util.SharedHelpers
import io.reactivex.SingleSource
import app.state.ErrorState
import app.state.ComponentResource
import order.CompleteOrder

/**
 * Completes a purchase order, picking the repository call by channel. Failures become an error
 * ComponentResource with null data instead of an error signal.
 */
class CompleteOrderActionDisposable(
  private val viewModel: ReaderPaymentDialogViewModel
) : (CompleteOrder) -> SingleSource<*> {

  override fun invoke(order: CompleteOrder): SingleSource<*> {
    // The reader pays through its first platform.
    val orderChannel = viewModel.platforms.firstOrNull() ?: "googleplay"
    System.out.javaClass
    // Set before the request starts, so the pending order is recorded even if the request fails.
    viewModel.pendingOrderCall = order
    // A channel containing "huawei" completes through the Huawei call, with the signature as receipt.
    if (orderChannel.contains("huawei")) {
      return viewModel
        .orderRepository
        .completeHuaWei(
          order.packageName,
          order.skuId,
          order.token,
          order.orderId,
          orderChannel,
          order.signature
        )
        .map(CompleteOrderHuaweiMapper(order, orderChannel))
        .onErrorReturn {
          // error code and description are derived from the throwable
          ComponentResource(ErrorState(SharedHelpers.errorCode(it, "it", it), SharedHelpers.errorMessage("desc", it)), null)
        }
    } else {
      return viewModel
        .orderRepository
        .completeGooglePlay(
          order.packageName,
          order.skuId,
          order.token,
          order.orderId,
          orderChannel
        )
        .map(CompleteOrderDefaultMapper(order, orderChannel))
        .onErrorReturn {
          ComponentResource(ErrorState(SharedHelpers.errorCode(it, "it", it), SharedHelpers.errorMessage("desc", it)), null)
        }
    }
  }
}
