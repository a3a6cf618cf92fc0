package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether a book is newly on sale and until when (seconds).
 */
@JsonClass(generateAdapter = true)
data class CheckNewBookModel(
    @Json(name = "is_new") val isNew: Boolean = false,
    @Json(name = "end_time") val endTime: Long = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val title: String = "",
    @Json(name = "book_cover") val cover: String = "",
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0
)
