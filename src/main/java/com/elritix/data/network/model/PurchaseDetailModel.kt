/*
 * Holds one purchase record: the fee as a Float, coin, premium and modify counts, product and
 * channel names, a currency code and a Long create time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Here order_fee decodes as a number, unlike the string orderPrice that PaymentMessageModel reads
 * from the same key.
 */
@JsonClass(generateAdapter = true)
class PurchaseDetailModel(
    @Json(name = "order_fee")
    val orderFee: Float = 0f,
    @Json(name = "order_coin")
    val orderCoin: Int = 0,
    @Json(name = "order_premium")
    val orderPremium: Int = 0,
    @Json(name = "order_modify")
    val orderModify: Int = 0,
    @Json(name = "product_name")
    val productName: String = "",
    @Json(name = "channel_name")
    val channelName: String = "",
    @Json(name = "currency_code")
    val currencyCode: String = "",
    @Json(name = "create_time")
    val createTime: Long = 0L,
)
