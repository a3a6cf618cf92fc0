package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What watching the reader's native ad gives.
 */
@JsonClass(generateAdapter = true)
data class ReaderNativeAdRewardModel(
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "reward_name") val rewardName: String = "",
    @Json(name = "limit") val limit: Int = 0,
    @Json(name = "remain") val remain: Int = 0
)
