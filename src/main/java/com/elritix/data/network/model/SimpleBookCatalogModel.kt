package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The catalog of a book.
 */
@JsonClass(generateAdapter = true)
data class SimpleBookCatalogModel(
    @Json(name = "data") val chapters: List<ChapterModel> = emptyList()
)
