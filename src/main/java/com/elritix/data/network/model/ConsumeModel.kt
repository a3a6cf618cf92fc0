package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What reading without ads costs in premium, and how long it lasts.
 */
@JsonClass(generateAdapter = true)
data class ConsumeModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "minutes") val minutes: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = ""
)
