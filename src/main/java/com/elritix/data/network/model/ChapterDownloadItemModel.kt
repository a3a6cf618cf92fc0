package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chapter offered for download: price, size and state.
 */
@JsonClass(generateAdapter = true)
data class ChapterDownloadItemModel(
    @Json(name = "chapter_id") val id: Int = 0,
    @Json(name = "chapter_title") val title: String = "",
    @Json(name = "volume") val volume: String = "",
    @Json(name = "size") val size: Long = 0,
    @Json(name = "price") val price: Int = 0,
    @Json(name = "cover") val cover: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "progress") val progress: Int = 0,
    @Json(name = "bytes") val bytes: Long = 0,
    @Json(name = "path") val path: String = "",
    @Json(name = "version") val version: Int = 0
)
