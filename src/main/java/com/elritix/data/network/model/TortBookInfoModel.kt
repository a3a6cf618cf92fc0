package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book that can be reported.
 */
@JsonClass(generateAdapter = true)
data class TortBookInfoModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val title: String = "",
    @Json(name = "author_name") val author: String = "",
    @Json(name = "status") val status: Int = 0
)
