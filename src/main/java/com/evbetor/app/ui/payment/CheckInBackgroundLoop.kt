/*
 * Starts one background check per pending order in the given scope; failures while loading or
 * launching are swallowed, while errors inside launched checks are not caught here.
 */
package com.evbetor.app.ui.payment

import android.content.Context
import injection.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment.model.OrderInfo
import java.util.concurrent.CancellationException

internal class CheckInBackgroundLoop(
  private val app: Context?,
) {
  suspend fun run(scope: CoroutineScope) {
    try {
      val orders: Iterable<OrderInfo> = ThirdPartyOrderStatusCoordinator.loadOrders(AppGlobals.pendingOrders())
      orders.forEach { order ->
        scope.launch { CheckInBackgroundOrder(app, order).run() }
      }
    } catch (e: CancellationException) {
      // Rethrown before the generic catch so that cancellation still propagates.
      throw e
    } catch (e: Exception) {
    }
  }
}
