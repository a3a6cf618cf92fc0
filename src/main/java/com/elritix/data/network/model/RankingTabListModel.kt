package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tabs of the ranking page.
 */
@JsonClass(generateAdapter = true)
data class RankingTabListModel(
    @Json(name = "list") val list: List<RankingTabModel> = emptyList()
)
