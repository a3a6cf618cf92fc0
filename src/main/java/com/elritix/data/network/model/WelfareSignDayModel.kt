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
    @Json(name = "prize") val prize: String = "",
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "hide_premium") val hidePremium: Boolean = false,
    @Json(name = "today") val today: Boolean = false
)
