package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A banner of the top-up page.
 */
@JsonClass(generateAdapter = true)
data class LinkBannerModel(
    @Json(name = "url") val url: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "float_image") val floatImage: String = ""
)
