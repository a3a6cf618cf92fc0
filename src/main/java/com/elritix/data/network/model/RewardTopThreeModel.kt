package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book's top three fans.
 */
@JsonClass(generateAdapter = true)
data class RewardTopThreeModel(
    @Json(name = "list") val items: List<RewardTopThreeItemModel> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "title") val title: String = ""
)
