package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reading time the server counted: user, day, seconds and the span (seconds).
 */
@JsonClass(generateAdapter = true)
data class ReadingReportModel(
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "date") val date: String = "",
    @Json(name = "duration") val duration: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0,
    @Json(name = "end_time") val endTime: Long = 0
)
