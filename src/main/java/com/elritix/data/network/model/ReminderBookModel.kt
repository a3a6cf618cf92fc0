package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book with update reminders on.
 */
@JsonClass(generateAdapter = true)
data class ReminderBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "book_status") val bookStatus: Int = 0,
    @Json(name = "book_chapters") val bookChapters: Int = 0,
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
    @Json(name = "book_cover") val bookCover: ImageModel? = null,
    @Json(name = "book_score") val bookScore: Float = 0f
)
