package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a batch unlock (or its price query): the book, the chapters, whether to pay with the balance and the unlock mode.
 */
@JsonClass(generateAdapter = true)
data class ChapterBatchModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_ids") val chapterIds: IntArray = IntArray(0),
    @Json(name = "use_balance") val useBalance: Boolean = false,
    @Json(name = "type") val type: Int = 0
)
