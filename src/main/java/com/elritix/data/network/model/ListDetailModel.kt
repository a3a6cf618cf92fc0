package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A user's book list: header, author and books.
 */
@JsonClass(generateAdapter = true)
data class ListDetailModel(
    @Json(name = "sd_info") val bookListInfo: BookListInfoModel = BookListInfoModel(),
    @Json(name = "book_list") val bookList: List<BookModel> = emptyList()
)
