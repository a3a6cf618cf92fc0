/*
 * Shows a toast, through the fragment's context, saying that turning on sign notices failed.
 */
package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils

class SignNotifyOpenFailedToast(private val fragment: MissionFragment) {
    fun run() {
        AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.sign_notify_open_failed))
    }
}
