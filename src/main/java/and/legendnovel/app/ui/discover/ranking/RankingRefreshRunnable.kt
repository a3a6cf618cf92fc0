package and.legendnovel.app.ui.discover.ranking

class RankingRefreshRunnable(val fragment: RankingListFragment) : Runnable {
    override fun run() {
        if (!fragment.isDetached && fragment.isVisible) {
            fragment.epoxyVisibilityTracker.b()
            fragment.epoxyVisibilityTracker.d(true)
            // Later builds stop posting the runnable, but only if it ran while visible.
            fragment.mController.removeModelBuildListener(fragment.modelBuildListener)
        }
    }
}
