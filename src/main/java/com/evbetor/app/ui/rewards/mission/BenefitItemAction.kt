/*
 * Handles a tap on a benefit item by acting on the host MissionFragment's loading dialog, view
 * model and fields. If AppInjector.getCoreStoreCount is positive, the item's status picks the
 * path; otherwise the lottery page opens.
 */
package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R
import app.bookstore.model.BenefitItem
import app.dispatch.AppHelper
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.view.ThirdShareDialog
import router.UrlRouter
import analytics.Analytics

internal class BenefitItemAction(
        private val host: MissionFragment
) : (BenefitItem) -> Unit {

    override fun invoke(p1: BenefitItem) {
        val benefitItem = p1

        val destinationUrl = benefitItem.action
        val coinBalance = AppInjector.getCoreStoreCount()
        // A count of zero or below skips every status check and calls openLotteryPage; for example
        // 0 opens the page and 3 goes on to the status check.
        if (coinBalance > 0) {
            // Only "hang_in_the_air" and "receive" are handled; any other status does nothing.
            when (benefitItem.status) {
                "hang_in_the_air" -> {
                    try {
                        if (destinationUrl.isNotEmpty()) {
                            val index = UrlRouter.m(host.requireContext(),
                                    destinationUrl,
                                    "lottery",
                                    8
                            )
                            // The loading dialog, pause time and pending item are set only when
                            // the router call returned true, the item is enabled and the URL
                            // starts with "http".
                            if (index && benefitItem.enabled && destinationUrl.startsWith("http")) {
                                host.mDialog.message = host.getString(R.string.loading_message)
                                host.mDialog.show()
                                host.lastPauseTime = System.currentTimeMillis()
                                host.pendingReward = benefitItem
                            }
                        } else {
                            // With an empty action, only actionType 7 does anything: it shares the
                            // app through ThirdShareDialog, using string resources and an
                            // android.resource URI for the launcher icon.
                            if (benefitItem.actionType == 7) {
                                Analytics.g()
                                AppHelper.enqueueFinishBenefits()
                                ThirdShareDialog().let {
                                    it.shareTitle = host.getString(R.string.app_name)
                                    it.shareDescription = host.getString(R.string.share_app_message_desc)
                                    it.shareLink = host.getString(R.string.share_app_message_url)
                                    it.shareImageUrl =
                                        "android.resource://" + host.requireActivity().packageName + "/" + R.mipmap.ic_launcher
                                    it.show(
                                        host.parentFragmentManager,
                                        "ThirdShareDialog"
                                    )
                                }
                            }
                        }
                        // This is set after either branch, but not if an exception was thrown
                        // earlier in the try block.
                        host.returnedFromLottery = true
                    } catch (exception: Exception) {
                    }
                }
                "receive" -> {
                    host.mDialog.message = "Claiming reward"
                    host.mDialog.show()
                    // The item id is pushed to the view model's missionAction subject; this class
                    // does not dismiss the dialog.
                    host.viewModel.missionAction.onNext(benefitItem.id)
                }
            }
        } else
            host.openLotteryPage()
    }
}
