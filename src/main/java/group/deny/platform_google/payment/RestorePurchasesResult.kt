/*
 * Wraps the billing client's callback-based purchases query as a suspend function that returns the
 * billing result with the purchase list.
 */
package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred

internal suspend fun BillingClient.restorePurchasesResult(
    params: QueryPurchasesParams
): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(
        params,
        // The deferred is completed with the store's answer.
        { billingResult, list -> deferred.complete(PurchasesResult(billingResult, list)) }
    )
    // Nothing here throws on a failed query, so the caller must check the returned billing result.
    return deferred.await()
}
