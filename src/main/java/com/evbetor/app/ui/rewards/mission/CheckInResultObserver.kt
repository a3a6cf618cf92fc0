/*
 * Turns each check-in result into UI updates. On success it flags a pending check-in and shows a
 * success dialog when the result carries a recommendation. It then reloads the mission page and
 * marks the checked-in day as signed in the view model's state. Last it shows a toast and logs
 * analytics. Errors only produce a toast with the resolved message.
 */
package com.evbetor.app.ui.rewards.mission

import analytics.Analytics
import and.legendnovel.app.R
import android.os.Bundle
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.domain.model.DialogRecommend
import resource.ErrorState
import resource.LoadResult
import resource.SuccessState
import app.tasks.AppPreferences

class CheckInResultObserver(
    private val fragment: MissionFragment,
) : Function1<LoadResult<*>, Unit> {

    override fun invoke(result: LoadResult<*>) {
        // This runs for every state, so the signing dialog also closes on states that the when
        // below ignores.
        fragment.mDialog.dismiss()
        when (result.state) {
            SuccessState -> {
                fragment.hasCheckInPending = true
                // A null recommendation skips only the dialog; the reload, state patch, toast and
                // analytics still run.
                val recommend = result.data as DialogRecommend?
                if (recommend != null) {
                    val isProcessing = !fragment.viewModel.shouldShowCalendar()
                    val premium = fragment.pendingCount
                    // With no check-in config the button text is formatted with 0 ads.
                    val adCount = fragment.checkInConfig?.adCount ?: 0
                    val btnTips =
                        fragment.getString(R.string.check_in_success_watch_ads, adCount)
                    val adReady = fragment.getAdHelper().isAdReady()

                    val dialog = CheckInSuccessDialog()
                    dialog.recommend = recommend
                    dialog.arguments = Bundle().apply {
                        putInt("PREMIUM", premium)
                        putString("btn_tips", btnTips)
                        putBoolean("missionAdReady", adReady)
                        // The switcher flag is the inverse of shouldShowCalendar.
                        putBoolean("showSwitcher", isProcessing)
                    }
                    dialog.onDismiss = CheckInResultCalendarToggle(fragment)
                    dialog.onConfirm = CheckInResultConfirmAction(fragment, dialog)
                    dialog.show(fragment.childFragmentManager, "CheckInSuccessDialog")
                }

                fragment.viewModel.loadMissionPage()
                // Mark the day that was just checked in as signed in the current check-in state
                val viewModel = fragment.viewModel
                // SignItemClickHandler stores the today position in retryCount before calling
                // checkIn, so this is the day just signed.
                val position = fragment.retryCount
                val subject = viewModel.stateSubject
                if (subject.hasValue()) {
                    val group = subject.value
                    if (group != null) {
                        // With position 2, only the entry at index 2 becomes "signed". A position
                        // outside the list changes nothing, but a new group is still emitted.
                        val days = group.welfareList.mapIndexed { index, day ->
                            if (index == position) day.copy(state = "signed") else day
                        }
                        subject.onNext(group.copy(welfareList = days))
                    }
                }
                AppUtils.showToast(
                    fragment.requireContext(), fragment.getString(R.string.lottery_success)
                )
                Analytics.logLevelUp(fragment.controller.getCheckedDays())
                SensorsAnalytics.trackCheckIn(
                    fragment.controller.getCheckedDays(), fragment.pendingCount
                )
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
