/*
 * Checks an order through the coordinator, passing a retry deadline only when retry is set.
 */
package com.evbetor.app.ui.payment

import android.content.Context
import android.os.SystemClock
import payment.model.OrderInfo

internal class OrderStatusCheck(
  private val retry: Boolean,
  private val app: Context?,
  private val order: OrderInfo,
) {
  suspend fun run(): Boolean {
    // Uses the elapsedRealtime clock: at 100000 the deadline is 105000; null means no retry
    // window.
    val retryDeadline = if (retry) SystemClock.elapsedRealtime() + 5_000L else null
    return ThirdPartyOrderStatusCoordinator.checkOrder(app!!, order, retryDeadline)
  }
}
