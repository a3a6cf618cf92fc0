package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An empty or partial object still parses: list defaults to empty and posId to 0.
 */
@JsonClass(generateAdapter = true)
data class BookDetailTodayBookModel(
    @Json(name = "list")
    val list: List<BookListModel> = emptyList(),
    @Json(name = "pos_id")
    val posId: Int = 0
)
