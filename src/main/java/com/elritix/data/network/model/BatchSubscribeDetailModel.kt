package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One batch unlock of the reader: the book, the chapters and what it cost. time is in seconds.
 */
@JsonClass(generateAdapter = true)
data class BatchSubscribeDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "create_time") val time: Long = 0
)
