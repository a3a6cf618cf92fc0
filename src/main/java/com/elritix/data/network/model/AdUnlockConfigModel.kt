package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether chapters can be unlocked by watching an ad, and how many a day.
 */
@JsonClass(generateAdapter = true)
data class AdUnlockConfigModel(
    @Json(name = "enable") val enable: Boolean = false,
    @Json(name = "daily_limit") val dailyLimit: Int = 0,
    @Json(name = "remain") val remain: Int = 0
)
