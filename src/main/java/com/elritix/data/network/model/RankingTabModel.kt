package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A tab of the ranking page.
 */
@JsonClass(generateAdapter = true)
data class RankingTabModel(
    @Json(name = "rank_type") val rankType: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "rank_list") val rankingSelectList: List<RankingSelectModel> = emptyList(),
    @Json(name = "rank_type_id") val rankTypeId: Int = 0,
    @Json(name = "rank_type_title") val rankTypeTitle: String = ""
)
