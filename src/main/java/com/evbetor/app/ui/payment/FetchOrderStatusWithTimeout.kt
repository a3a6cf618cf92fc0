/*
 * Wraps FetchOrderStatus in a 15-second limit and turns a timeout's null into an
 * IllegalStateException.
 */
package com.evbetor.app.ui.payment

import kotlinx.coroutines.withTimeoutOrNull
import payment.model.OrderInfo
import app.bookstore.model.PaymentChannel

internal class FetchOrderStatusWithTimeout(
  private val order: OrderInfo,
) {
  suspend fun run(): PaymentChannel =
    withTimeoutOrNull(15_000L) {
      FetchOrderStatus(order).run()
    } ?: error("Order status request timed out")
}
