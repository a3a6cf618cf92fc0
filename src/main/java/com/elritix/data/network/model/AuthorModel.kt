package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The author of a book.
 */
@JsonClass(generateAdapter = true)
data class AuthorModel(
    @Json(name = "author_id") val id: Int = 0,
    @Json(name = "author_name") val name: String = "",
    @Json(name = "author_avatar") val avatar: String = ""
)
