package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The event of a dedicated coupon.
 */
@JsonClass(generateAdapter = true)
data class DedicatedEventModel(
    @Json(name = "days") val days: Int = 0,
    @Json(name = "event_id") val eventId: Int = 0,
    @Json(name = "coupon_count") val couponCount: Int = 0
)
