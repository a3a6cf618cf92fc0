package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A coupon or card of the reader. Times are in seconds.
 */
@JsonClass(generateAdapter = true)
data class BenefitsCardModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "short_desc") val shortDesc: String = "",
    @Json(name = "icon_url") val iconUrl: String = "",
    @Json(name = "start_time") val startTime: Long = 0,
    @Json(name = "end_time") val endTime: Long = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "using_button") val usingButton: String = "",
    @Json(name = "using_desc") val usingDesc: String = ""
)
