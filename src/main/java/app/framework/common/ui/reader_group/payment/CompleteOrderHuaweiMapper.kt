/*
 * Gives the same result as CompleteOrderDefaultMapper: the response is copied with updateChannel
 * set to the channel passed in, then wrapped in a SuccessState ComponentResource.
 */
package app.framework.common.ui.reader_group.payment

import app.state.ComponentResource
import app.state.SuccessState
import app.bookstore.model.PurchaseResponse
import order.CompleteOrder

class CompleteOrderHuaweiMapper(
  private val order: CompleteOrder,
  private val channel: String
) : (PurchaseResponse) -> ComponentResource<*> {
  override fun invoke(it: PurchaseResponse): ComponentResource<*> {
    val response = it.copy(updateChannel = channel)
    return ComponentResource(SuccessState, response)
  }
}
