package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An empty or partial object still parses: books defaults to empty, total and posId to 0.
 */
@JsonClass(generateAdapter = true)
data class BookDetailTodayBookModel(
    @Json(name = "list")
    val books: List<BookListModel> = emptyList(),
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "pos_id")
    val posId: Int = 0
)
