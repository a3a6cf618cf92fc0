package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book the reader spent coins on. time is in seconds.
 */
@JsonClass(generateAdapter = true)
data class CostBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "book_type") val bookType: Int = 0,
    @Json(name = "book_cover") val cover: String = "",
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "update_time") val time: Long = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "vip") val vip: Boolean = false,
    @Json(name = "whole_book") val wholeBook: Boolean = false
)
