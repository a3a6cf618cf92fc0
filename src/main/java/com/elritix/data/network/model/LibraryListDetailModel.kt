/*
 * Pairs the book list info read from sd_info with the book_cover_list strings; missing keys give a
 * default info object and an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibraryListDetailModel(
    @Json(name = "sd_info") val bookListInfo: BookListInfoModel = BookListInfoModel(),
    @Json(name = "book_cover_list") val coverList: List<String> = emptyList()
)
