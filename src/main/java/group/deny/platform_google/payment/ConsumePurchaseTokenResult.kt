package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.e_2
import kotlinx.coroutines.CompletableDeferred

internal suspend fun BillingClient.consumePurchaseTokenResult(consumeParams: ConsumeParams): ConsumeResult {
    val deferred = CompletableDeferred<ConsumeResult>()
    consumeAsync(
        consumeParams,
        e_2().also {
            // The deferred is attached while the argument is built, before consumeAsync is
            // invoked.
            it.a = deferred
        }
    )
    // Suspends until the deferred is completed; cancelling the caller ends the wait instead.
    return deferred.await()
}
