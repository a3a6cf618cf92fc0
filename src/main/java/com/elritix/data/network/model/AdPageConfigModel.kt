package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How often the reader shows an ad page between pages.
 */
@JsonClass(generateAdapter = true)
data class AdPageConfigModel(
    @Json(name = "enable") val enable: Boolean = false,
    @Json(name = "interval") val interval: Int = 0,
    @Json(name = "first_page") val firstPage: Int = 0
)
