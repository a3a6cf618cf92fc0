package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The daily recommendation: books and the seconds left before it changes.
 */
@JsonClass(generateAdapter = true)
data class Recommend2Model(
    @Json(name = "pos_id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "books") val books: List<BookModel>? = null,
    @Json(name = "remain_time") val remainTime: Long = 0
)
