package app.framework.common.ui.reader_group.payment

import je.LoadResult
import je.SuccessState
import app.bookstore.model.PurchaseResponse
import pe.CompleteOrder

/**
 * Stamps the order's channel onto the response before wrapping it as success.
 */
class CompleteOrderHuaweiMapper(
  private val order: CompleteOrder
) : (PurchaseResponse) -> LoadResult<*> {
  override fun invoke(it: PurchaseResponse): LoadResult<*> {
    it.updateChannel(order.channel)
    return LoadResult(SuccessState, it)
  }
}
