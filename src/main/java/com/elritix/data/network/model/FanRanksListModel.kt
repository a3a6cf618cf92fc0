package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fans ranking of a book and the reader's own place.
 */
@JsonClass(generateAdapter = true)
data class FanRanksListModel(
    @Json(name = "list") val rewards: List<BookRewardModel> = emptyList(),
    @Json(name = "my_rank") val myRank: Int = 0,
    @Json(name = "my_reward") val myReward: Int = 0
)
