package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A boutique section with its books.
 */
@JsonClass(generateAdapter = true)
data class SelectedRecommendModel(
    @Json(name = "pos_id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "books") val books: List<SelectedModel> = emptyList()
)
