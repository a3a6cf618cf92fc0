package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A banner slide: image, link and label.
 */
@JsonClass(generateAdapter = true)
data class BannerModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "link") val link: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "label") val label: String = "",
    @Json(name = "book_id") val bookId: Int = 0
)
