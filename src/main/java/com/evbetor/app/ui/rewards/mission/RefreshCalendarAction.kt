package com.evbetor.app.ui.rewards.mission

/**
 * Invokes the fragment's check-in calendar toggle handler.
 */
class RefreshCalendarAction(
    private val fragment: MissionFragment,
) : Function0<Unit> {

    override fun invoke() {
        // All toggle logic and state changes live in handleCalendarToggle.
        fragment.handleCalendarToggle()
    }
}
