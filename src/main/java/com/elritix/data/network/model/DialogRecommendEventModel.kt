package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An event offered in a result dialog.
 */
@JsonClass(generateAdapter = true)
data class DialogRecommendEventModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "url") val url: String = ""
)
