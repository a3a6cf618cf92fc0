/*
 * Holds check-in data and mission data as one immutable value that compares equal by both fields.
 */
package com.evbetor.app.ui.rewards.mission

import app.bookstore.model.CheckIn
import app.bookstore.model.Mission

data class MissionPage(
    val checkIn: CheckIn,
        val mission: Mission
)
