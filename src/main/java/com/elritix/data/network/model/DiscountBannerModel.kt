package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The banner of the discount card page.
 */
@JsonClass(generateAdapter = true)
data class DiscountBannerModel(
    @Json(name = "title") val a: String = "",
    @Json(name = "image") val b: String = "",
    @Json(name = "link") val c: String = ""
)
