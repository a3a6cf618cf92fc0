/*
 * Reacts to the result of an ad reward report. On success it shows a toast and marks the reported
 * position as ready in the controller. On error it toasts the resolved message. It does not
 * dismiss the loading dialog.
 */
package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils
import resource.ErrorState
import resource.LoadResult
import resource.SuccessState
import app.tasks.AppPreferences

/**
 * Handles the result of mission ad reward reports
 */
class FinishMissionObserver(
    private val fragment: MissionFragment,
) : Function1<LoadResult<*>, Unit> {

    override fun invoke(result: LoadResult<*>) {
        when (result.state) {
            SuccessState -> {
                AppUtils.showToast(
                    fragment.requireContext(), fragment.getString(R.string.mission_rewards_ad_success)
                )
                // A null position falls back to 0, so the first entry is marked.
                val position = result.data as Int?
                fragment.controller.markReady(position ?: 0)
            }

            is ErrorState -> AppUtils.showToast(
                fragment.requireContext(),
                AppPreferences.resolveErrorMessage(
                    fragment.requireContext(), result.state.message, result.state.code
                )
            )
        }
    }
}
