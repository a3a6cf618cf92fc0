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
    @Json(name = "title") val title: String = "",
    /** The book's place in the monthly and 7-day rankings and on the portal; null when not ranked. */
    @Json(name = "total_pager_rank") val total_pager_rank: Int? = null,
    @Json(name = "by_7_days_pager_rank") val by_7_days_pager_rank: Int? = null,
    @Json(name = "book_portal") val book_portal: Int? = null
)
