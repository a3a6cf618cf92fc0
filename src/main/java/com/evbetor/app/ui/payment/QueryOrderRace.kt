/*
 * Races two status queries for one order and returns whichever result completes the shared
 * deferred first, which may be null.
 */
package com.evbetor.app.ui.payment

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import payment.model.OrderInfo
import app.bookstore.model.PaymentChannel

internal class QueryOrderRace(
  private val order: OrderInfo,
  private val secondQueryAt: Long,
) {
  suspend fun run(): PaymentChannel? = coroutineScope {
    val finalResult = CompletableDeferred<PaymentChannel?>()
    val first = launch { QueryFirstAttempt(order, finalResult).run() }
    val second = launch { QuerySecondAttempt(secondQueryAt, order, finalResult).run() }
    // The first attempt to complete finalResult wins; both attempts are cancelled afterwards.
    try {
      // The second attempt completes the result on every path except cancellation, so this await
      // ends once that attempt finishes.
      finalResult.await()
    } finally {
      // Joining means neither attempt is still running when run returns or throws.
      first.cancelAndJoin()
      second.cancelAndJoin()
    }
  }
}
