package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Until when (seconds) a book is free to read, and the tip shown.
 */
@JsonClass(generateAdapter = true)
data class BookFreeInfoModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "free_until") val freeUntil: Long = 0,
    @Json(name = "tip") val tip: String = ""
)
