package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A day of the sign-in calendar.
 */
@JsonClass(generateAdapter = true)
data class WelfareSignDayModel(
    @Json(name = "day") val day: Int = 0,
    @Json(name = "signed") val signed: Boolean = false,
    @Json(name = "icon") val icon: String = "",
    @Json(name = "prize") val prize: String = ""
)
