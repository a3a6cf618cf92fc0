package app.framework.common.ui.reader_group.payment

import je.LoadResult
import je.SuccessState
import app.bookstore.model.PurchaseResponse
import order.CompleteOrder

/**
 * Stamps the order's channel onto the response before wrapping it as success.
 */
class CompleteOrderHuaweiMapper(
  private val order: CompleteOrder,
  private val channel: String
) : (PurchaseResponse) -> LoadResult<*> {
  override fun invoke(it: PurchaseResponse): LoadResult<*> {
    val response = it.copy(updateChannel = channel)
    return LoadResult(SuccessState, response)
  }
}
