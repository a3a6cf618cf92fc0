package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What sharing a book posts: title, text, link and image.
 */
@JsonClass(generateAdapter = true)
data class ShareContentModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "image") val image: String = ""
)
