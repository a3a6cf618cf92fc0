/*
 * Runnable that, if the fragment is attached and visible, rechecks Epoxy visibility, re-enables
 * change tracking and unregisters the model-build listener.
 */
package com.evbetor.app.ui.home

class HomeDeferredCleanup(
    val fragment: HomeFragmentNew
) : Runnable {
    override fun run() {
        if (fragment.isDetached || !fragment.isVisible) return
        fragment.epoxyVisibilityTracker.requestVisibilityCheck()
        fragment.epoxyVisibilityTracker.onChangedEnabled = true
        fragment.homeController.removeModelBuildListener(fragment.modelBuildListener)
    }
}
