package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chapter preview on the end page.
 */
@JsonClass(generateAdapter = true)
data class EndPageChapterModel(
    @Json(name = "chapter_id") val id: Int = 0,
    @Json(name = "chapter_title") val title: String = "",
    @Json(name = "content") var content: String = ""
)
