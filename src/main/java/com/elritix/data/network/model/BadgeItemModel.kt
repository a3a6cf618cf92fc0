package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A red-dot badge of the account page: shown when show is true, with an optional count.
 */
@JsonClass(generateAdapter = true)
data class BadgeItemModel(
    @Json(name = "show") val show: Boolean = false,
    @Json(name = "count") val count: Int = 0,
    @Json(name = "text") val text: String = "",
    @Json(name = "time") val time: Long = 0,
    @Json(name = "checked") val checked: Boolean = false
)
