package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Other books of a book's author.
 */
@JsonClass(generateAdapter = true)
data class SameAuthorBooksModel(
    @Json(name = "author_id") val authorId: Int = 0,
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "list") val books: List<SearchBookModel> = emptyList(),
    @Json(name = "books_total") val booksTotal: Int = 0,
    @Json(name = "app_link") val appLink: String = ""
)
