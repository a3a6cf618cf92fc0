package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chapters of a book offered for download.
 */
@JsonClass(generateAdapter = true)
data class ChapterDownloadListModel(
    @Json(name = "list") val items: List<ChapterDownloadItemModel> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "page") val page: Int = 0,
    @Json(name = "page_size") val pageSize: Int = 0
)
