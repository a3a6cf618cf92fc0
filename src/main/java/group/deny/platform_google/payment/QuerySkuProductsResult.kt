package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.f_2
import kotlinx.coroutines.CompletableDeferred

internal suspend fun BillingClient.querySkuProductsResult(params: QueryProductDetailsParams): ProductDetailsResult {
    val deferred = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(
        params,
        f_2().also {
            // The deferred is attached while the argument is built, before
            // queryProductDetailsAsync is invoked.
            it.a = deferred
        }
    )
    // Suspends until the deferred is completed; cancelling the caller ends the wait.
    return deferred.await()
}
