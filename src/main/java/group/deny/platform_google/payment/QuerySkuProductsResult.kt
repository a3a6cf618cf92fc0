/*
 * Wraps the billing client's callback-based product details query as a suspend function that
 * returns the billing result and the product list together.
 */
package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred

internal suspend fun BillingClient.querySkuProductsResult(params: QueryProductDetailsParams): ProductDetailsResult {
    val deferred = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(
        params,
        // The deferred is completed with the store's answer.
        { billingResult, list -> deferred.complete(ProductDetailsResult(billingResult, list)) }
    )
    // Only the first callback completes the deferred, and any later one is ignored.
    return deferred.await()
}
