package com.elritix.data

import java.util.concurrent.Callable

class PurchaseCallable(
    val repository: PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val payload: String?,
    val signature: String?
) : Callable<Any> {
    /**
     * The section is read on each call, so every purchase sends the section current at that
     * moment.
     */
    override fun call(): Any {
        val section = repository.coreStore.cache.section
        return repository.coreStore.network.completeGooglePlayOrder(section, packageName, sku, purchaseToken, payload, signature)
    }
}
