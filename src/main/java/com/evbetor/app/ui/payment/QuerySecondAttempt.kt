/*
 * Waits until secondQueryAt on the elapsedRealtime clock, then queries the order again and offers
 * that result, or null, to the shared deferred.
 */
package com.evbetor.app.ui.payment

import android.os.SystemClock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import payment.model.OrderInfo
import app.bookstore.model.PaymentChannel
import java.util.concurrent.CancellationException

internal class QuerySecondAttempt(
  private val secondQueryAt: Long,
  private val order: OrderInfo,
  private val finalResult: CompletableDeferred<PaymentChannel?>,
) {
  suspend fun run() {
    // A time in the past gives a negative wait that is clamped to zero; with 2000 ms left, it
    // waits 2000 ms.
    delay((secondQueryAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L))
    if (ThirdPartyOrderStatusCoordinator.isRequestable(order) && !ThirdPartyOrderStatusCoordinator.isFinished(order)) {
      try {
        finalResult.complete(ThirdPartyOrderStatusCoordinator.queryOrder(order, attempt = 1))
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        // On failure or a skip, completing with null ends the race; if the first attempt already
        // won, this has no effect.
        finalResult.complete(null)
      }
    } else {
      finalResult.complete(null)
    }
  }
}
