package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A recommended audio book.
 */
@JsonClass(generateAdapter = true)
data class AudioOtherBookModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "author_name") val author: String = "",
    @Json(name = "book_cover") val cover: String = "",
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "class_name") val category: String = "",
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "book_words") val wordCount: Int = 0,
    @Json(name = "image") val image: AudioImageModel? = null,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "last_update") val lastUpdate: Long = 0,
    @Json(name = "book_score") val score: Float = 0f,
    @Json(name = "read_count") val readCount: Int = 0,
    @Json(name = "book_tags") val tags: String = "",
    @Json(name = "is_audio") val isAudio: Boolean = false,
    @Json(name = "update_time") val updateTime: Long = 0
)
