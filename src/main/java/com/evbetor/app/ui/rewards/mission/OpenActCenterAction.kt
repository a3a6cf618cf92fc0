/*
 * Starts ActCenterActivity from the fragment's context when invoked.
 */
package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.ui.actcenter.ActCenterActivity
import com.evbetor.app.util.SharedHelpers

/**
 * Opens the activity center.
 */
class OpenActCenterAction(
    private val fragment: MissionFragment,
) : Function0<Unit> {

    override fun invoke() {
        SharedHelpers.startActivity(fragment.requireContext(), ActCenterActivity::class.java)
    }
}
