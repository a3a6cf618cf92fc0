package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Where the reader stopped in a book, as saved to the server: chapter, its title, whether the book was finished and when (seconds).
 */
@JsonClass(generateAdapter = true)
data class ReadLogModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "finished") val finished: Boolean = false,
    @Json(name = "update_time") val updatedTime: Long = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "duration") val duration: Int = 0
) {
    val time: Long get() = updatedTime
}
