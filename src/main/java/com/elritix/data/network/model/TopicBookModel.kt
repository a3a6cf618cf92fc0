package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of a topic's book list.
 */
@JsonClass(generateAdapter = true)
data class TopicBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "short_intro") val shortIntro: String = "",
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "total_pv") val totalPv: String = "",
    @Json(name = "total_rows") val totalRows: Int = 0,
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "read_number") val readNumber: Int = 0,
    @Json(name = "pos_id") val posId: Int = 0,
    @Json(name = "continue_chapter_id") val continueChapterId: Int = 0
)
