/*
 * Wraps the completion of a store purchase as a Callable, so the server request is built only when
 * call() runs. The constructor holds the purchase data, and call() adds the section from the
 * cache.
 */
package com.elritix.data

import com.elritix.data.network.model.RechargeSuccessModel
import io.reactivex.Single
import java.util.concurrent.Callable

class PurchaseVerifyCallable(
    val repository: PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val orderId: String?,
    val currency: String?,
    val extra: String?
) :
    Callable<Single<Pair<Pair<RechargeSuccessModel, String>, String>>> {
    override fun call(): Single<Pair<Pair<RechargeSuccessModel, String>, String>> {
        // The section is read when call() runs, not when the object is built.
        val section = repository.coreStore.cache.section
        return repository.coreStore.network
            .completeHuaWeiOrder(
                packageName, sku, purchaseToken, section
                , orderId,
                currency, extra
            )
    }

}
