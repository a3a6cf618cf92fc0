package com.evbetor.app.ui.rewards.mission

/**
 * Shows the check-in rules dialog.
 * 
 * The dialog is created lazily and shown with the fragment's childFragmentManager.
 */
class ShowRuleDialogAction(
    private val fragment: MissionFragment,
) : Function0<Unit> {

    override fun invoke() {
        // childFragmentManager throws if the fragment is not attached.
        fragment.mSignRuleDialog.value.show(
            fragment.childFragmentManager, "CheckInRuleDialog"
        )
    }
}
