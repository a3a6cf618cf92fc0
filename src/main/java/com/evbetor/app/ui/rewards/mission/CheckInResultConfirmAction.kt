package com.evbetor.app.ui.rewards.mission

/**
 * Confirm on the check-in dialog: with the check-in ad ready, the ad is requested for the extra
 * vouchers (CheckInLoadingAction); the dialog closes either way.
 */
internal class CheckInResultConfirmAction(
    private val host: MissionFragment,
    private val dialog: CheckInSuccessDialog
) : () -> Unit {
    override fun invoke() {
        if (host.getAdHelper().isAdReady()) {
            CheckInLoadingAction(host, dialog).invoke()
        }
        dialog.dismissAllowingStateLoss()
    }
}
