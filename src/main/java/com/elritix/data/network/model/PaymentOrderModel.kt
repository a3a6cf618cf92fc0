package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An order created for a payment. price is in cents of currency; times are in seconds.
 */
@JsonClass(generateAdapter = true)
data class PaymentOrderModel(
    @Json(name = "order_id") val order_id: String = "",
    @Json(name = "sku") val sku: String = "",
    @Json(name = "coins") val coins: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "price") val price: Int = 0,
    @Json(name = "create_time") val create_time: Long = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "currency") val currency: String = "",
    @Json(name = "expiry_time") val expiry_time: Long = 0,
    @Json(name = "channel") val channel: String = "",
    @Json(name = "url") val url: String = ""
)
