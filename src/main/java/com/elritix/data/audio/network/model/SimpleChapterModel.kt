package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chapter of an audio book's catalog.
 */
@JsonClass(generateAdapter = true)
data class SimpleChapterModel(
    @Json(name = "chapter_id") val id: Int = 0,
    @Json(name = "chapter_title") val title: String = "",
    @Json(name = "chapter_vip") val vip: Int = 0,
    @Json(name = "chapter_sequence") val sequence: Int = 0,
    @Json(name = "chapter_price") val price: Int = 0
)
