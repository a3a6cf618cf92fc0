/*
 * Callback that forwards each received ads group to the controller and asserts that it is
 * non-null.
 */
package com.evbetor.app.ui.rewards.mission

import com.evbetor.app.ui.rewards.mission.domain.AdsGroup

class AdsGroupListener(private val fragment: MissionFragment) : (AdsGroup?) -> Unit {
    override fun invoke(adsGroup: AdsGroup?) {
        fragment.controller.refreshAdsGroup(adsGroup!!)
    }
}
