package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A theme of the app (holiday skin): its name, colours and when it applies (seconds).
 */
@JsonClass(generateAdapter = true)
data class ThemeConfigModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "color") val color: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "start_time") val startTime: Long = 0,
    @Json(name = "end_time") val endTime: Long = 0
)
