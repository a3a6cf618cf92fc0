package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A tab of the "for you" ranking.
 */
@JsonClass(generateAdapter = true)
data class ForYouRankTitleModel(
    @Json(name = "rank_id") val rankId: String = "",
    @Json(name = "title") val title: String = ""
)
