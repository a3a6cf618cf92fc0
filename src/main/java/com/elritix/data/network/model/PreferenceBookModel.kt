package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A free-for-a-while book of the preference page. freeStart and freeEnd are seconds.
 */
@JsonClass(generateAdapter = true)
data class PreferenceBookModel(
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_score") val score: Float = 0f,
    @Json(name = "free_start") val freeStart: Long = 0,
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "free_end") val freeEnd: Long = 0,
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0
)
