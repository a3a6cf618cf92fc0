package com.dalravik.app.home

internal class HomeBuildRunnable(private val fragment: AudioFragment) : Runnable {
    override fun run() {
        // Returning here leaves the build listener registered while the fragment is detached or
        // hidden.
        if (fragment.isDetached || !fragment.isVisible) return
        fragment.apply {
            epoxyVisibilityTracker.b()
            epoxyVisibilityTracker.d(true)
            homeController.removeModelBuildListener(modelBuildListener)
        }
    }
}
