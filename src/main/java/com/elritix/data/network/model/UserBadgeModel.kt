/*
 * Maps a JSON object of seven optional badge entries onto nested badge models, read through a
 * Moshi-generated adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing or null key leaves its property null; message reads the message_center key.
 */
@JsonClass(generateAdapter = true)
data class UserBadgeModel(
    @Json(name = "pay")
    val pay: BadgeItemModel? = null,
    @Json(name = "feedback")
    val feedback: BadgeItemModel? = null,
    @Json(name = "task_daily")
    val taskDaily: BadgeItemModel? = null,
    @Json(name = "message_center")
    val message: BadgeItemModel? = null,
    @Json(name = "event_center")
    val eventCenter: BadgeItemModel? = null,
    @Json(name = "prize_center")
    val prizeCenter: BadgeItemModel? = null,
    @Json(name = "user_premium")
    val userPremium: BadgeItemModel? = null,
)
