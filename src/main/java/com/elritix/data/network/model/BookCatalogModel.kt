/*
 * Holds a list of chapter models with a total count, defaulting to an empty list and zero.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookCatalogModel constructor(
    @Json(name = "data")
    val data: List<ChapterModel> = emptyList(),
    @Json(name = "total")
    val total: Int = 0
)
