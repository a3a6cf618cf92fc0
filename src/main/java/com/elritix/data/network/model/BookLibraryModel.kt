package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of the reader's library or history as the server sends it.
 */
@JsonClass(generateAdapter = true)
data class BookLibraryModel(
    @Json(name = "book") val book: BookModel = BookModel(),
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "category_id") val categoryId: Int = 0,
    @Json(name = "status_id") val statusId: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "book_name") val name: String = "",
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "is_finished") val isFinished: Boolean = false,
    @Json(name = "is_free") val isFree: Boolean = false,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "updated") val updated: Int = 0,
    @Json(name = "author") val author: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "hits") val hits: Int = 0,
    @Json(name = "last_updated") val lastUpdated: Long = 0,
    @Json(name = "notice") val notice: String = "",
    @Json(name = "status") val status: Int = 0
)
