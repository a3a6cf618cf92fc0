/*
 * Switches to the main dispatcher and runs a DeleteCalendarEventFailedWork built around this
 * fragment.
 */
package com.evbetor.app.ui.rewards.mission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MissionFragment.deleteCalendarEventFailed() {
    withContext(Dispatchers.Main) {
        DeleteCalendarEventFailedWork(this@deleteCalendarEventFailed).run()
    }
}
