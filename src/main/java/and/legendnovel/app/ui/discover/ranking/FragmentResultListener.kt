/*
 * After an Epoxy model build finishes, this schedules the owning fragment's follow-up runnable on
 * its root view, 200 ms later, but only while the fragment is attached and visible. The integer
 * kind decides which fragment class the stored fragment is cast to and which runnable field is
 * posted. Kinds 0 to 4 post runnable, kind 5 posts visibilityRunnable, and every other value posts
 * refreshRunnable on a SearchFragment. The listener keeps only the fragment and the kind, and the
 * fragment owns the runnable.
 */
package and.legendnovel.app.ui.discover.ranking

import androidx.fragment.app.Fragment
import app.binding.HomePageBinding2
import app.binding.MessageBinding
import app.binding2.HomePageBinding
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.dalravik.app.home.AudioFragment
import com.dalravik.app.search.AudioSearchFragment
import com.evbetor.app.ui.exclusive.ExclusiveFragment
import com.evbetor.app.ui.home.HomeFragmentNew
import com.evbetor.app.ui.message.NotificationFragment
import com.evbetor.app.ui.search.SearchFragment
import com.airbnb.epoxy.DiffResult

/**
 * Shared model build listener; [kind] selects which fragment type [fragment] is.
 */
class FragmentResultListener(val fragment: Fragment, val kind: Int) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        // The kind must match the fragment's real class, because each branch casts with as and a
        // mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val target = fragment as RankingListFragment
                // A detached or hidden fragment gets nothing posted, so its runnable does not run
                // for this build.
                if (!target.isDetached && target.isVisible) {
                    // The binding must be set while the fragment is visible, or !! throws.
                    // postDelayed runs the runnable on the view's thread after at least 200 ms.
                    target.binding!!.root.postDelayed(target.runnable, 200L)
                }
            }
            1 -> {
                val target = fragment as AudioFragment
                if (!target.isDetached && target.isVisible) {
                    target.binding!!.root.postDelayed(target.runnable, 200L)
                }
            }
            2 -> {
                val target = fragment as AudioSearchFragment
                if (!target.isDetached && target.isVisible) {
                    target.binding!!.root.postDelayed(target.runnable, 200L)
                }
            }
            3 -> {
                val target = fragment as ExclusiveFragment
                if (!target.isDetached && target.isVisible) {
                    target.binding!!.root.postDelayed(target.runnable, 200L)
                }
            }
            4 -> {
                val target = fragment as HomeFragmentNew
                if (!target.isDetached && target.isVisible) {
                    target.binding!!.root.postDelayed(target.runnable, 200L)
                }
            }
            5 -> {
                val target = fragment as NotificationFragment
                if (!target.isDetached && target.isVisible) {
                    target.binding!!.root.postDelayed(target.visibilityRunnable, 200L)
                }
            }
            else -> {
                // Any kind outside 0 to 5, negative ones included, falls through to this
                // SearchFragment branch.
                val target = fragment as SearchFragment
                if (!target.isDetached && target.isVisible) {
                    target.binding!!.root.postDelayed(target.refreshRunnable, 200L)
                }
            }
        }
    }
}
