/*
 * An immutable record for a purchasable product: its text and numeric fields, a first flag and a
 * ProductType category.
 */
package com.elritix.domain.model

data class PurchaseProduct(
    val id: String,
    val name: String,
    val premium: String,
    val priceValue: Int,
    val first: Boolean,
    val currencyCode: String,
    val type: ProductType
) {
    enum class ProductType {
        RECOMMEND, ACTIVITY, NONE
    }
}
