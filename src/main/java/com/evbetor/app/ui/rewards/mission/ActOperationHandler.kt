package com.evbetor.app.ui.rewards.mission

import com.elritix.domain.model.ActOperation
import router.UrlRouter

/**
 * Handles activity operation clicks.
 * 
 * Opens the operation's URL with UrlRouter; when UrlRouter.openUrl returns false,
 * falls back to MissionFragment.openLotteryPage.
 */
class ActOperationHandler(
    private val fragment: MissionFragment,
) : Function1<ActOperation, Unit> {

    override fun invoke(actOperation: ActOperation) {
        // The fallback uses the same lottery entry as SignItemClickHandler when the core store
        // count is 0.
        if (!UrlRouter.openUrl(fragment.requireContext(), actOperation.url)) {
            MissionFragment.openLotteryPage(fragment)
        }
    }
}
