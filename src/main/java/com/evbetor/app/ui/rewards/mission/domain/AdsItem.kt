/*
 * Holds one ad's reward, show count, last show time and interval.
 */
package com.evbetor.app.ui.rewards.mission.domain

data class AdsItem(
    val id: String,
    val page: String,
    val reward: Int,
    val showNum: Int,
    val lastShowTime: Long,
    val nextAdIntervalTime: Int
)
