/*
 * Holds one chapter's metadata as delivered by the network, with each property bound to its JSON
 * key by @Json.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, which makes ChapterModel() valid; ChapterModelJsonAdapter relies
 * on this to fill keys absent from the input.
 */
@JsonClass(generateAdapter = true)
class ChapterModel constructor(
    @Json(name = "chapter_id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_title") val title: String = "",
    @Json(name = "chapter_vip") val vip: Int = 0,
    @Json(name = "chapter_code") val code: Int = 0,
    @Json(name = "chapter_sequence") val sequence: Int = 0,
    @Json(name = "chapter_words") val wordCount: Int = 0,
    @Json(name = "chapter_pubtime") val pubTime: Int = 0,
    @Json(name = "chapter_price") val price: Int = 0
)
