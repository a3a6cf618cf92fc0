package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils

/**
 * Shows the failure message when removing the calendar reminders fails.
 */
internal class DeleteCalendarEventFailedWork(private val fragment: MissionFragment) {
    /**
     * The fragment must still be attached, because requireContext() throws otherwise.
     */
    fun run() {
        AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.sign_notify_close_failed))
    }
}
