package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book name shown as the search box's placeholder.
 */
@JsonClass(generateAdapter = true)
data class PlaceholderModel(
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_id") val bookId: Int = 0
)
