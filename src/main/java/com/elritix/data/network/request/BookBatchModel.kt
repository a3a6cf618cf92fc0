package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of loading several books at once.
 */
@JsonClass(generateAdapter = true)
data class BookBatchModel(
    @Json(name = "book_ids") val bookIds: IntArray = IntArray(0),
    @Json(name = "is_ranking") val is_ranking: Boolean = false
)
