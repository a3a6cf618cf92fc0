/*
 * Wraps the billing client's callback-based acknowledge call as a suspend function that returns
 * only the billing result, with no token or list.
 */
package group.deny.platform_google.payment

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred

internal suspend fun BillingClient.consumeSubsPurchaseResult(params: AcknowledgePurchaseParams): BillingResult {
    val deferred = CompletableDeferred<BillingResult>()
    acknowledgePurchase(
        params,
        // The deferred is completed with the store's answer.
        { billingResult -> deferred.complete(billingResult) }
    )
    // Waits until the callback runs or the caller is cancelled.
    return deferred.await()
}
