package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The books a result dialog recommends.
 */
@JsonClass(generateAdapter = true)
data class DialogRecommendBooksModel(
    @Json(name = "pos_id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "books") val books: List<BookModel> = emptyList()
)
