/*
 * Marks the calendar reminder as off in the view model, updates the switcher of any open
 * CheckInSuccessDialog, and shows a confirmation toast.
 */
package com.evbetor.app.ui.rewards.mission

import com.evbetor.app.util.AppUtils
import and.legendnovel.app.R

fun MissionFragment.deleteCalendarEventSuccessUi() {
    viewModel.updateCalendarState(false)
    viewModel.saveCalendarCheck(false)
    val dialog = childFragmentManager.findFragmentByTag("CheckInSuccessDialog") as CheckInSuccessDialog?
    dialog?.updateSwitcher(true)
    AppUtils.showToast(requireContext(), getString(R.string.sign_notify_close_success))
}
