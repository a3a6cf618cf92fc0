package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Where the reader stopped: book, chapter, page and page count.
 */
@JsonClass(generateAdapter = true)
data class LastPageBookInfoModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "page_index") val pageIndex: Int = 0,
    @Json(name = "page_count") val pageCount: Int = 0
)
