/*
 * Wraps a Google Play order completion so it runs only when call is invoked: call reads the cache
 * section at that moment and hands it, with package, sku, token, payload and signature, to the
 * network layer's request.
 */
package com.elritix.data

import com.elritix.data.network.model.RechargeSuccessModel
import io.reactivex.Single
import java.util.concurrent.Callable

class PurchaseCallable(
    val repository: PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val payload: String?,
    val signature: String?
) : Callable<Single<Pair<Pair<RechargeSuccessModel, String>, String>>> {
    override fun call(): Single<Pair<Pair<RechargeSuccessModel, String>, String>> {
        val section = repository.coreStore.cache.section
        return repository.coreStore.network.completeGooglePlayOrder(section, packageName, sku, purchaseToken, payload, signature)
    }
}
