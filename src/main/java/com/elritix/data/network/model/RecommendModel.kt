package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A titled list of recommended books. books is null when the server sends none.
 */
@JsonClass(generateAdapter = true)
data class RecommendModel(
    @Json(name = "pos_id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "books") val books: List<BookModel>? = null
)
