package app.bookstore.model

import payment.model.SkuItem

/**
 * A product on sale with its store details (price in the store's currency), when the store knows
 * the product; sku is null for channels without a store lookup.
 */
data class ProductItem(
    @JvmField val product: ProductInfo,
    @JvmField val sku: SkuItem? = null
) {
    val info: ProductInfo get() = product
    val productInfo: ProductInfo get() = product
    val skuItem: SkuItem? get() = sku
    val skuId: String get() = product.productId
    val paymentChannel: String get() = product.paymentChannel
}
