package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The author's words before (header) and after (footer) a chapter.
 */
@JsonClass(generateAdapter = true)
data class ChapterAuthorWordModel(
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val title: String = "",
    @Json(name = "header") val header: String = "",
    @Json(name = "footer") val footer: String = ""
)
