package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The books, free books and events picked for the reader's preferences.
 */
@JsonClass(generateAdapter = true)
data class PreferenceBookListModel(
    @Json(name = "books") val books: List<BookModel> = emptyList(),
    @Json(name = "free_books") val freeBooks: List<PreferenceBookModel> = emptyList(),
    @Json(name = "acts") val acts: List<ActOperationModel> = emptyList(),
    @Json(name = "book_ids") val bookIds: List<Int> = emptyList(),
    @Json(name = "page") val page: Int = 0,
    @Json(name = "total") val total: Int = 0
)
