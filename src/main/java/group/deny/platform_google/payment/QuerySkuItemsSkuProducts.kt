/*
 * Looks up consumable and subscription product details at the same time and returns them as one
 * list.
 */
package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import sku.SkuQuery

internal suspend fun BillingClient.querySkuItemsSkuProducts(skuQueries: List<SkuQuery>) =
    coroutineScope {
        // Both lookups start before either is awaited, so they overlap, and coroutineScope cancels
        // the other if one fails.
        val deferredConsumableProducts = async { querySkuItemsConsumable(skuQueries) }
        val deferredSubscriptionProducts = async { querySkuItemsSubscription(skuQueries) }
        // Consumables always come before subscriptions.
        mutableListOf<ProductDetails>().also {
            it.addAll(deferredConsumableProducts.await())
            it.addAll(deferredSubscriptionProducts.await())
        }
    }
