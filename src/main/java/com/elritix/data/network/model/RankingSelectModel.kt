package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One ranking of a ranking tab.
 */
@JsonClass(generateAdapter = true)
data class RankingSelectModel(
    @Json(name = "rank_id") val rankId: Int = 0,
    @Json(name = "rank_title") val rankTitle: String = "",
    @Json(name = "data_type") val dataType: Int = 0
)
