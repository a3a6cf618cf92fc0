package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The book a dedicated coupon is for.
 */
@JsonClass(generateAdapter = true)
data class DedicatedBookModel(
    @Json(name = "book_name") val title: String = "",
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_cover") val cover: String = "",
    @Json(name = "author_name") val author: String = "",
    @Json(name = "book_score") val score: Float = 0f
)
