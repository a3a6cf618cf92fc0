package group.deny.platform_google.payment

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.e_2
import kotlinx.coroutines.CompletableDeferred

internal suspend fun BillingClient.consumeSubsPurchaseResult(params: AcknowledgePurchaseParams): BillingResult {
    val deferred = CompletableDeferred<BillingResult>()
    acknowledgePurchase(
        params,
        e_2().also {
            // The deferred is attached while the argument is built, before acknowledgePurchase is
            // invoked.
            it.a = deferred
        }
    )
    // Suspends until the deferred is completed; cancelling the caller ends the wait instead.
    return deferred.await()
}
