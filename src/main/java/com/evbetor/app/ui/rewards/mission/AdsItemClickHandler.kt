/*
 * Starts an ad for a clicked item: unless a load is already under way for the item's page, it
 * records that page as pending and shows the loading dialog.
 */
package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R
import com.evbetor.app.ui.rewards.mission.domain.AdsItem

class AdsItemClickHandler(
    private val fragment: MissionFragment,
) : Function1<AdsItem, Unit> {

    override fun invoke(adsItem: AdsItem) {
        if (!fragment.getAdHelper().isAdLoadingFor(adsItem.page, null)) {
            fragment.pendingPage = adsItem.page
            fragment.mDialog.message = fragment.getString(R.string.brvah_loading)
            fragment.mDialog.show()
        }
    }
}
