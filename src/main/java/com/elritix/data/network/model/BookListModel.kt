package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of the "today" list on the detail page.
 */
@JsonClass(generateAdapter = true)
data class BookListModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "book_cover") val cover: ImageModel = ImageModel()
)
