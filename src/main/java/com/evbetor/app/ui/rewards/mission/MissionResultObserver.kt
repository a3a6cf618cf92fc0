package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils
import resource.ErrorState
import resource.LoadResult
import resource.SuccessState
import app.tasks.AppPreferences

/**
 * Handles the result of mission task completion reports
 * 
 * Responsibilities:
 * - Dismisses loading dialog
 * - Shows success toast when task reward is granted
 * - Displays error toast if reward grant fails
 * - Updates controller state to mark task as complete
 */
class MissionResultObserver(
    private val fragment: MissionFragment,
) : Function1<LoadResult<*>, Unit> {

    override fun invoke(result: LoadResult<*>) {
        // Dismissed before the state check so the dialog closes on both success and error.
        fragment.mDialog.dismiss()
        when (result.state) {
            SuccessState -> {
                AppUtils.showToast(
                    fragment.requireContext(), fragment.getString(R.string.mission_result_success)
                )
                // A null position falls back to 0, so position 0 is marked finished.
                val position = result.data as Int?
                fragment.controller.markFinished(position ?: 0)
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
