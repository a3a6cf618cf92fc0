package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book free for a limited time. Times are in seconds.
 */
@JsonClass(generateAdapter = true)
data class LimitedFreeBookModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "begin_time") val beginTime: Long = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "book_words") val wordCount: Int = 0,
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "end_time") val endTime: Long = 0,
    @Json(name = "book_score") val score: Float = 0f
)
