package and.legendnovel.app.ui.discover

import android.view.View
import common.FileKeyUtil
import launcher.SearchLauncher

class DiscoverHeaderClickListener(private val fragment: DiscoverFragment, private val actionType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // Detach every listener before cancelling, because cancel() still fires
                // onAnimationEnd, which would restart or re-show the banner after rewards open.
                fragment.animatorInit.removeAllListeners()
                fragment.animatorStart.removeAllListeners()
                fragment.animatorEnd.removeAllListeners()
                fragment.animatorEnd.cancel()
                FileKeyUtil.openRewards(fragment.requireContext())
                fragment.binding!!.missionSign.localBannerLayout.visibility = View.GONE
            }else -> {
                SearchLauncher.start(fragment.requireContext())
            }
        }
    }
}
