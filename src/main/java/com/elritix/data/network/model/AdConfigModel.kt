package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ad settings of one placement.
 */
@JsonClass(generateAdapter = true)
data class AdConfigModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "interval") val interval: Int = 0
)
