package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import group.deny.platform_api.payment.SkuType
import sku.SkuQuery

/**
 * The store's details of the products, all of one type (the type of the first). An empty query, or
 * an answer that is not OK, gives an empty list.
 */
internal suspend fun BillingClient.querySkuProducts(skuQueries: List<SkuQuery>): List<ProductDetails> {
    if (skuQueries.isEmpty()) return emptyList()
    val type = if (skuQueries[0].type == SkuType.SUBSCRIPTION) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
    val params = QueryProductDetailsParams.newBuilder()
        .setProductList(skuQueries.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it.skuId).setProductType(type).build()
        })
        .build()
    val result = querySkuProductsResult(params)
    if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return emptyList()
    return result.productDetailsList ?: emptyList()
}
