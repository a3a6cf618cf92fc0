package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A coin pack or premium product on sale. price is in cents of currency.
 */
@JsonClass(generateAdapter = true)
data class PurchaseProductModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "currency") val currency: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "price_text") val priceText: String = "",
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "discount") val discount: String = "",
    @Json(name = "badge") val badge: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "is_subscribe") val isSubscribe: Boolean = false
)
