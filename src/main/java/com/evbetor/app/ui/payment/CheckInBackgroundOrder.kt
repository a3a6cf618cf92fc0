/*
 * Checks a single order through the coordinator with no retry deadline; the context must be
 * non-null.
 */
package com.evbetor.app.ui.payment

import android.content.Context
import payment.model.OrderInfo

internal class CheckInBackgroundOrder(
  private val app: Context?,
  private val order: OrderInfo,
) {
  suspend fun run() {
    ThirdPartyOrderStatusCoordinator.checkOrder(app!!, order, null)
  }
}
