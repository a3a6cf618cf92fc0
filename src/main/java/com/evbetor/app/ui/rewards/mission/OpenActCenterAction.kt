package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.ui.actcenter.ActCenterActivity
import androidx.privacysandbox.ads.adservices.java.internal.a_2

/**
 * Opens the activity center.
 */
class OpenActCenterAction(
    private val fragment: MissionFragment,
) : Function0<Unit> {

    override fun invoke() {
        // requireContext throws if the fragment is detached, so call only while attached.
        a_2.y(fragment.requireContext(), ActCenterActivity::class.java)
    }
}
