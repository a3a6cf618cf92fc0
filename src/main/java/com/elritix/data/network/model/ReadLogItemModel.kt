package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An entry of the reader's cloud reading history. Times are in seconds.
 */
@JsonClass(generateAdapter = true)
data class ReadLogItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_title") val chapterName: String = "",
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_index") val chapterIndex: Int = 0,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "page_count") val pageCount: Int = 0,
    @Json(name = "read_time") val time: Long = 0,
    @Json(name = "book_cover") val image: ImageModel? = null,
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "last_time") val lastTime: Long = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "note") val note: String = "",
    @Json(name = "extra") val extra: String = ""
)
