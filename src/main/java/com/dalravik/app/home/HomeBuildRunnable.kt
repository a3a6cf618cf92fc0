/*
 * Resets and rechecks Epoxy item visibility, then unregisters the build listener; a detached or
 * hidden fragment skips all of this, including the unregistering.
 */
package com.dalravik.app.home

class HomeBuildRunnable(private val fragment: AudioFragment) : Runnable {
    override fun run() {
        if (fragment.isDetached || !fragment.isVisible) return
        fragment.apply {
            epoxyVisibilityTracker.clearVisibilityStates()
            epoxyVisibilityTracker.requestVisibilityCheck()
            homeController.removeModelBuildListener(modelBuildListener)
        }
    }
}
