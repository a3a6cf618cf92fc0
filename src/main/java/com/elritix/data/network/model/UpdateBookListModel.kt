package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A titled list of books (channel "more" pages, updated books).
 */
@JsonClass(generateAdapter = true)
data class UpdateBookListModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "list") val books: List<BookInfoModel> = emptyList()
) {
    val list: List<BookInfoModel> get() = books
}
