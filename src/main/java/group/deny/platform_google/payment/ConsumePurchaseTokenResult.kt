/*
 * Wraps the billing client's callback-based consume call as a suspend function that returns the
 * billing result together with the consumed token.
 */
package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import kotlinx.coroutines.CompletableDeferred

internal suspend fun BillingClient.consumePurchaseTokenResult(consumeParams: ConsumeParams): ConsumeResult {
    val deferred = CompletableDeferred<ConsumeResult>()
    consumeAsync(
        consumeParams,
        // The deferred is completed with the store's answer.
        { billingResult, token -> deferred.complete(ConsumeResult(billingResult, token)) }
    )
    // If the callback never runs, this waits until the calling coroutine is cancelled.
    return deferred.await()
}
