package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A recently collected book with the chapter to continue at.
 */
@JsonClass(generateAdapter = true)
data class RecentCollectModel(
    @Json(name = "chapter_id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "chapter_title") val title: String = "",
    @Json(name = "content") val content: String = ""
)
