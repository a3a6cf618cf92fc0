/*
 * Runs the calendar-event deletion scan on the IO dispatcher and suspends until it is done.
 */
package com.evbetor.app.ui.rewards.mission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MissionFragment.deleteCalendarEvent() {
    withContext(Dispatchers.IO) {
        deleteCalendarEventCursor()
    }
}
