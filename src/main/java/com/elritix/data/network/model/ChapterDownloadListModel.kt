package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The download offers of a book from a chapter on: each offer a run of chapters with its price;
 * whole_subscribe 1 when the whole book is bought.
 */
@JsonClass(generateAdapter = true)
data class ChapterDownloadListModel(
    @Json(name = "list") val items: List<ChapterDownloadItemModel> = emptyList(),
    @Json(name = "whole_subscribe") val wholeSubscribe: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "default_selected") val defaultSelected: Int = 0
)
