/*
 * Drives the mission-sign banner of a DiscoverFragment through its three animators, with
 * actionType choosing what happens when an animation ends. Type 0 starts mAnimatorStart and shows
 * the banner. Type 1 hides it. Any other type starts mAnimatorEnd after 2000 ms, with a type 1
 * listener attached.
 */
package and.legendnovel.app.ui.discover

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class DiscoverAnimatorListener(private val fragment: DiscoverFragment, private val actionType: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (actionType) {
            0 -> {
                super.onAnimationEnd(animation)
                fragment.mAnimatorStart.start()
                fragment.binding!!.bookShelfMissionSign.localBannerLayout.visibility = View.VISIBLE
                fragment.mAnimatorStart.duration = 1000
            }
            1 -> {
                super.onAnimationEnd(animation)
                fragment.binding!!.bookShelfMissionSign.localBannerLayout.visibility = View.GONE
            }
            else -> {
                super.onAnimationEnd(animation)
                fragment.mAnimatorEnd.startDelay = 2000
                // A new listener is added on every pass through this branch;
                // DiscoverHeaderClickListener clears them all with removeAllListeners.
                fragment.mAnimatorEnd.addListener(DiscoverAnimatorListener(fragment, 1))
                fragment.mAnimatorEnd.start()
            }
        }
    }
}
