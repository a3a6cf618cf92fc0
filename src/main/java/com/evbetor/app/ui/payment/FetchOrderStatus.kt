/*
 * Fetches an order's current status from the order repository on the IO scheduler, suspending
 * until the response arrives.
 */
package com.evbetor.app.ui.payment

import injection.AppGlobals
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import payment.model.OrderInfo
import app.bookstore.model.PaymentChannel
import io.reactivex.schedulers.Schedulers

internal class FetchOrderStatus(
  private val order: OrderInfo,
) {
  suspend fun run(): PaymentChannel {
    // Throws IllegalStateException when the coordinator reports the order as not requestable.
    check(ThirdPartyOrderStatusCoordinator.isRequestable(order))
    val repo = AppGlobals.orderRepository()
    val orderId = order.orderId
    return Single.fromCallable { repo.fetchOrderStatus(orderId) }
      .subscribeOn(Schedulers.io())
      .await()
      .also { response -> check(response.orderId.isNullOrEmpty() || response.orderId == order.orderId) }
  }
}
