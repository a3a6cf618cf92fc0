package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A recommended audio book.
 */
@JsonClass(generateAdapter = true)
data class AudioOtherBookModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "author_id") val userId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "book_tags") val tags: String = "",
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "class_name") val className: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "book_cover") val cover: AudioImageModel? = null,
    @Json(name = "book_score") val score: Float = 0f,
    @Json(name = "book_label") val bookTag: String = "",
    @Json(name = "vip_book_label") val vipBookLabel: Int = 0,
    @Json(name = "total_pv") val totalPv: String = "",
    @Json(name = "book_words") val wordCount: Int = 0,
    @Json(name = "volume_number") val volumeNumber: Int = 0,
    @Json(name = "book_inner_level") val bookInnerLevel: Int = 0
)
