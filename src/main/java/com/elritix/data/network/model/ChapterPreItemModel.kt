package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chapter preview: id, title and its first lines.
 */
@JsonClass(generateAdapter = true)
data class ChapterPreItemModel(
    @Json(name = "chapter_id") val id: Int = 0,
    @Json(name = "chapter_title") val title: String = "",
    @Json(name = "content") val content: String = ""
)
