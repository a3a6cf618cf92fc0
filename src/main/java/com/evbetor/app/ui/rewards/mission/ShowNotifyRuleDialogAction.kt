package com.evbetor.app.ui.rewards.mission

/**
 * Shows the notify rules dialog.
 * 
 * The dialog is created lazily and shown with the fragment's childFragmentManager.
 */
class ShowNotifyRuleDialogAction(
    private val fragment: MissionFragment,
) : Function0<Unit> {

    override fun invoke() {
        // Must run while the fragment is attached; childFragmentManager throws otherwise.
        fragment.mSignNotifyRuleDialog.value.show(
            fragment.childFragmentManager, "NotifyRuleDialog"
        )
    }
}
