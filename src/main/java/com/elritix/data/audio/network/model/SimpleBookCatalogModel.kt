package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The catalog of an audio book.
 */
@JsonClass(generateAdapter = true)
data class SimpleBookCatalogModel(
    @Json(name = "data") val chapters: List<SimpleChapterModel> = emptyList()
) {
    val data: List<SimpleChapterModel> get() = chapters
}
