package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tip of the download dialog: price, title and chapter count.
 */
@JsonClass(generateAdapter = true)
data class TipsChapterDownloadModel(
    @Json(name = "price") val price: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "count") val count: Int = 0
)
