/*
 * Counts the days whose state is "signed" and derives today's state from the entry flagged today:
 * 0 when not signed, 1 when signed and the check-in ad is valid, else 2.
 */
package com.evbetor.app.ui.rewards.mission.domain

import app.bookstore.model.CheckInDay

data class CheckInGroup(
    val welfareList: List<CheckInDay>,
    val todayPremium: String,
    val tomorrowPremium: String,
    val todayDate: String,
    val checkInAdValid: Boolean,
    val calendarOpen: Boolean,
    val watchedCheckInAdVouchers: Int
) {
    val signedCount = welfareList.count { it.state == "signed" }
    val todayPosition = welfareList.indexOfFirst { it.today }
    val todayState = when (welfareList[todayPosition].state) {
        "signed" -> if (checkInAdValid) 1 else 2
        else -> 0
    }
}
