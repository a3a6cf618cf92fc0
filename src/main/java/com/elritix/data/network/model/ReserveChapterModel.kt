package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chapter the reader reserved, with when it is published (seconds).
 */
@JsonClass(generateAdapter = true)
data class ReserveChapterModel(
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "reserve_time") val reserveTime: Long = 0,
    @Json(name = "publish_time") val publishTime: Long = 0,
    @Json(name = "sort") val sort: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0,
    @Json(name = "end_time") val endTime: Long = 0,
    @Json(name = "status") val status: Int = 0
)
