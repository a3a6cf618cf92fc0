package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.f_2
import kotlinx.coroutines.CompletableDeferred

internal suspend fun BillingClient.restorePurchasesResult(
    params: QueryPurchasesParams
): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(
        params,
        f_2().also {
            // The deferred is attached while the argument is built, before queryPurchasesAsync is
            // invoked.
            it.a = deferred
        }
    )
    // Suspends until the deferred is completed; cancelling the caller ends the wait.
    return deferred.await()
}
