/*
 * Runs the first query of the race and completes the shared result only when the order has
 * settled.
 */
package com.evbetor.app.ui.payment

import kotlinx.coroutines.CompletableDeferred
import payment.model.OrderInfo
import app.bookstore.model.PaymentChannel
import java.util.concurrent.CancellationException

internal class QueryFirstAttempt(
  private val order: OrderInfo,
  private val finalResult: CompletableDeferred<PaymentChannel?>,
) {
  suspend fun run() {
    try {
      val result = ThirdPartyOrderStatusCoordinator.queryOrder(order, attempt = 0)
      // Any status other than 1 leaves the result open for the second attempt.
      val settled = result.takeIf { it.status == 1 }
      if (settled != null) finalResult.complete(settled)
    } catch (e: CancellationException) {
      // Other exceptions are swallowed so that a failed first query does not cancel the race's
      // scope.
      throw e
    } catch (e: Exception) {
    }
  }
}
