package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A short book entry of a book list (title, cover, progress counts).
 */
@JsonClass(generateAdapter = true)
data class BookInfoModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "book_name") val title: String = "",
    @Json(name = "author_name") val author: String = "",
    @Json(name = "book_cover") val cover: String = "",
    @Json(name = "class_id") val category: Int = 0,
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "last_chapter_time") val lastChapterTime: Long = 0,
    @Json(name = "book_score") val score: Float = 0f,
    @Json(name = "hits") val hits: Int = 0
)
