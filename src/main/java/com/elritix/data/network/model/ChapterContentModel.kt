/*
 * Maps the JSON keys chapter_id, chapter_note and chapter_content onto a chapter's id, note and
 * content, with zero and empty defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChapterContentModel constructor(
    @Json(name= "chapter_id")
    val chapterId: Int = 0,
    @Json(name= "chapter_note")
    val note: String = "",
    @Json(name= "chapter_content")
    val content: String = ""
)
