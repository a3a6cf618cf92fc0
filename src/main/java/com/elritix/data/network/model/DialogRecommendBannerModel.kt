package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The banner of a result dialog.
 */
@JsonClass(generateAdapter = true)
data class DialogRecommendBannerModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "target") val target: String = ""
)
