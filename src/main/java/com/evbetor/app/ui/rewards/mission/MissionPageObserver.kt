/*
 * Applies mission page load results to the fragment. On success it updates the check-in state and
 * fills the daily and once task lists. Loading and error states switch the state helper's view,
 * and errors also set a readable description.
 */
package com.evbetor.app.ui.rewards.mission

import resource.ErrorState
import resource.LoadResult
import resource.LoadingState2
import resource.SuccessState
import app.tasks.AppPreferences

class MissionPageObserver(
    private val fragment: MissionFragment,
) : Function1<LoadResult<*>, Unit> {

    override fun invoke(result: LoadResult<*>) {
        // The pull-to-refresh spinner stops for every state, including loading.
        fragment.binding.missionRefresh.isRefreshing = false
        when (result.state) {
            SuccessState -> {
                val data = result.data as MissionPage?
                data?.let {
                    fragment.pendingCount = it.checkIn.todayPremium.toInt()
                    fragment.viewModel.updateState(
                        it.checkIn,
                        fragment.getAdHelper().isAdReady(),
                        fragment.viewModel.shouldShowCalendar(),
                        fragment.checkInConfig?.adCount ?: 0
                    )

                    val list = it.mission.run {
                        // apply sets pinned on the task objects themselves, not on copies.
                        val pinnedList = pinnedTasks.map { task -> task.apply { pinned = true } }
                        val headerList =
                            tasks.filter { task -> task.link.isEmpty() && task.type != "1" }
                        // Pinned tasks come first in the daily list.
                        pinnedList + headerList
                    }
                    fragment.controller.setDailyList(list)
                    fragment.controller.setOnceList(data.mission.onceTasks)
                }
                // Content is shown even when the data is null.
                fragment.mStateHelper.showContent()
            }

            LoadingState2 -> fragment.mStateHelper.showLoading()
            is ErrorState -> {
                fragment.mStateHelper.showError()
                fragment.mStateHelper.setErrorDesc(
                    AppPreferences.resolveErrorMessage(
                        fragment.requireContext(), result.state.message, result.state.code
                    )
                )
            }
        }
    }
}
