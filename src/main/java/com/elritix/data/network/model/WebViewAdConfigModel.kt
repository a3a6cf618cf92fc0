package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ads inside web pages: the slots, whether on, and their timing in milliseconds.
 */
@JsonClass(generateAdapter = true)
data class WebViewAdConfigModel(
    @Json(name = "items") val items: List<String> = emptyList(),
    @Json(name = "enabled") val enabled: Boolean = false,
    @Json(name = "interval_millis") val intervalMillis: Long = 0,
    @Json(name = "duration_millis") val durationMillis: Long = 0
)
