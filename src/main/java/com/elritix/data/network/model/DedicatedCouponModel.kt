package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A dedicated coupon or voucher.
 */
@JsonClass(generateAdapter = true)
data class DedicatedCouponModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "expire_time") val expireTime: Long = 0
)
