package app.framework.common.ui.reader_group.payment

import je.LoadResult
import je.SuccessState
import app.bookstore.model.PurchaseResponse
import pe.CompleteOrder

/**
 * Same as the Huawei mapper: the response takes the order's channel, then succeeds.
 */
class CompleteOrderDefaultMapper(
  private val order: CompleteOrder
) : (PurchaseResponse) -> LoadResult<*> {
  override fun invoke(it: PurchaseResponse): LoadResult<*> {
    it.updateChannel(order.channel)
    return LoadResult(SuccessState, it)
  }
}
