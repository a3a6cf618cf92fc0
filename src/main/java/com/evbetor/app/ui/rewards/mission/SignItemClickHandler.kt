/*
 * Handles a check-in tap. With a core store count of zero it opens the lottery page. If the day
 * needs an ad, it starts the check_in ad. Otherwise it signs in directly.
 */
package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.rewards.mission.domain.CheckInGroup
import router.UrlRouter

class SignItemClickHandler(
    private val fragment: MissionFragment,
) : Function1<CheckInGroup, Unit> {

    override fun invoke(signItem: CheckInGroup) {
        when {
            AppInjector.getCoreStoreCount() > 0 -> if (UrlRouter.isNeedWatchAd(signItem.todayState, 1)) {
                // The ad path starts only when an ad is ready and none is loading for check_in;
                // otherwise the tap does nothing.
                if (fragment.getAdHelper().isAdReady() && !fragment.getAdHelper()
                        .isAdLoadingFor("check_in", null)
                ) {
                    fragment.pendingPage = "check_in"
                    fragment.mDialog.message = fragment.getString(R.string.brvah_loading)
                    fragment.mDialog.show()
                }
            } else {
                // CheckInResultObserver reads this position to mark the signed day.
                fragment.retryCount = signItem.todayPosition
                fragment.mDialog.message = fragment.getString(R.string.welfare_fuel_signing)
                fragment.mDialog.show()
                fragment.viewModel.checkIn()
            }

            else -> MissionFragment.openLotteryPage(fragment)
        }
    }
}
