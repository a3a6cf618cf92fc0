/*
 * Callback that picks the fragment's alternate layout unless UrlRouter matches today's check-in
 * state against 0, then passes the group to the controller.
 */
package com.evbetor.app.ui.rewards.mission

import com.evbetor.app.ui.rewards.mission.domain.CheckInGroup
import router.UrlRouter

class CheckInGroupListener(private val fragment: MissionFragment) : (CheckInGroup) -> Unit {
    override fun invoke(checkInGroup: CheckInGroup) {
        fragment.useAltLayout = !UrlRouter.matches(checkInGroup.todayState, 0)
        fragment.controller.setCheckIn(checkInGroup)
    }
}
