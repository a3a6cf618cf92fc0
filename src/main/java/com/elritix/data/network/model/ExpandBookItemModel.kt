package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The books a personalized block expands to.
 */
@JsonClass(generateAdapter = true)
data class ExpandBookItemModel(
    @Json(name = "image") val image: String = "",
    @Json(name = "book_count") val bookCount: Int = 0,
    @Json(name = "book_ids") val bookIds: List<Int> = emptyList()
)
