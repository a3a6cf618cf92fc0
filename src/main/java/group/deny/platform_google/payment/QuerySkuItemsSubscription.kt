/*
 * Keeps only the subscription queries and looks them up through querySkuProducts, along the same
 * path as the consumable filter.
 */
package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import group.deny.platform_api.payment.SkuType
import sku.SkuQuery

internal suspend fun BillingClient.querySkuItemsSubscription(
    skuQueries: List<SkuQuery>
): List<ProductDetails> = skuQueries.filter { it.type == SkuType.SUBSCRIPTION }.run {
    querySkuProducts(this)
}
