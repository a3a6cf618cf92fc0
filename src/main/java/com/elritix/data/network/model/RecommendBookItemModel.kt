package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A recommended book of the preference page.
 */
@JsonClass(generateAdapter = true)
data class RecommendBookItemModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val title: String = "",
    @Json(name = "author_name") val author: String = "",
    @Json(name = "class_name") val category: String = "",
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "book_words") val wordCount: Int = 0,
    @Json(name = "book_score") val score: Float = 0f,
    @Json(name = "hits") val hits: Int = 0,
    @Json(name = "book_cover") val image: ImageModel? = null,
    @Json(name = "tag") val tag: String = "",
    @Json(name = "last_chapter_title") val lastChapter: String = "",
    @Json(name = "update_time") val updateTime: Long = 0,
    @Json(name = "rank") val rank: Int = 0,
    @Json(name = "rating_count") val ratingCount: Int = 0,
    @Json(name = "is_new") val isNew: Boolean = false
)
