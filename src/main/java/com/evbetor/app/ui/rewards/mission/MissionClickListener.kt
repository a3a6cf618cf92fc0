/*
 * Kind 0 forwards the click to the activity's back press. Any other kind shows the loading state
 * and asks the view model to reload the mission page.
 */
package com.evbetor.app.ui.rewards.mission

import android.view.View

class MissionClickListener(
    private val host: MissionFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(p0: View) {
        when (kind) {
            0 -> host.requireActivity().onBackPressed()
            else -> {
                host.mStateHelper.showLoading()
                host.viewModel.loadMissionPage()
            }
        }
    }
}
