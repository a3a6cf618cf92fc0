package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The header of a user's book list.
 */
@JsonClass(generateAdapter = true)
data class BookListInfoModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "book_count") val bookCount: Int = 0,
    @Json(name = "collect_count") val collectCount: Int = 0
)
