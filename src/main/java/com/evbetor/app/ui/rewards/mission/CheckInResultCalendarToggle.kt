/*
 * A no-argument callback that forwards each call to the host's handleCalendarToggle.
 */
package com.evbetor.app.ui.rewards.mission

internal class CheckInResultCalendarToggle(private val host: MissionFragment) : () -> Unit {

    override fun invoke() = host.handleCalendarToggle()
}
