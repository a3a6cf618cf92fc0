/*
 * Handles two header clicks on a DiscoverFragment: type 0 opens the rewards screen, hides the
 * banner and stops its animation chain, and any other type opens search.
 */
package and.legendnovel.app.ui.discover

import android.view.View
import util.FileKeyUtil
import com.evbetor.app.ui.search.SearchActivity

class DiscoverHeaderClickListener(private val fragment: DiscoverFragment, private val actionType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // Listeners are removed before cancel(), because cancel() also reports the end to
                // listeners and would otherwise fire the DiscoverAnimatorListener callbacks.
                fragment.mAnimatorInit.removeAllListeners()
                fragment.mAnimatorStart.removeAllListeners()
                fragment.mAnimatorEnd.removeAllListeners()
                fragment.mAnimatorEnd.cancel()
                FileKeyUtil.openRewards(fragment.requireContext())
                fragment.binding!!.bookShelfMissionSign.localBannerLayout.visibility = View.GONE
            }else -> {
                SearchActivity.start(fragment.requireContext())
            }
        }
    }
}
