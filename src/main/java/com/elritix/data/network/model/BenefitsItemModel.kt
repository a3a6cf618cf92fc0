package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A task of the rewards page.
 */
@JsonClass(generateAdapter = true)
data class BenefitsItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "reward_name") val rewardName: String = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "action_text") val actionText: String = "",
    @Json(name = "action") val action: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "group") val group: String = "",
    @Json(name = "finished_times") val finishedTimes: Int = 0,
    @Json(name = "total_times") val totalTimes: Int = 0,
    @Json(name = "action_type") val actionType: Int = 0,
    @Json(name = "duration") val durationSeconds: Int = 0,
    @Json(name = "enabled") val enabled: Boolean = false
)
