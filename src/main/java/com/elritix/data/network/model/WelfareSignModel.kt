package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reader's sign-in calendar.
 */
@JsonClass(generateAdapter = true)
data class WelfareSignModel(
    @Json(name = "list") val days: List<WelfareSignDayModel> = emptyList(),
    @Json(name = "continuous_days") val continuousDays: Int = 0,
    @Json(name = "today_signed") val todaySigned: Boolean = false,
    @Json(name = "today_premium") val todayPremium: Int = 0,
    @Json(name = "tomorrow_premium") val tomorrowPremium: Int = 0,
    @Json(name = "date") val date: String = ""
)
