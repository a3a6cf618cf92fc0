/*
 * Unless isAdLoadingFor("check_in", null) returns true, marks pendingPage as "check_in" and shows
 * the host's loading dialog with text taken from the check-in dialog's resources.
 */
package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R

internal class CheckInLoadingAction(
        private val host: MissionFragment,
        private val checkInSuccessDialog: CheckInSuccessDialog
) : () -> Unit {

    override fun invoke() {
        if (!host.getAdHelper().isAdLoadingFor("check_in", null)) {
            host.pendingPage = "check_in"
            host.mDialog.message = checkInSuccessDialog.getString(R.string.brvah_loading)
            host.mDialog.show()
        }
    }
}
