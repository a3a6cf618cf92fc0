/*
 * Run after a model build, this rechecks item visibility, turns on the tracker's change callbacks
 * and unregisters the fragment's model-build listener, all only while the fragment is attached and
 * visible.
 */
package and.legendnovel.app.ui.discover.ranking

class RankingRefreshRunnable(val fragment: RankingListFragment) : Runnable {
    override fun run() {
        if (!fragment.isDetached && fragment.isVisible) {
            fragment.epoxyVisibilityTracker.requestVisibilityCheck()
            fragment.epoxyVisibilityTracker.onChangedEnabled = true
            fragment.controller.removeModelBuildListener(fragment.modelBuildListener)
        }
    }
}
