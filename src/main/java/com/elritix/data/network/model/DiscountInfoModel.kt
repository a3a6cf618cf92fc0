package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reader's discount card: the discount, whether bought, days and time (seconds) it ends. Field names are single letters as the mapper reads them.
 */
@JsonClass(generateAdapter = true)
data class DiscountInfoModel(
    @Json(name = "discount") val a: Int = 0,
    @Json(name = "bought") val b: Int = 0,
    @Json(name = "expiry") val c: Int = 0,
    @Json(name = "desc") val d: String = "",
    @Json(name = "expiry_time") val e: Long = 0
)
