/*
 * Runnable that, when its fragment is neither detached nor invisible, requests an Epoxy visibility
 * check, enables change tracking and removes the model build listener.
 */
package com.evbetor.app.ui.exclusive

class ExclusiveRefreshTask(val fragment: ExclusiveFragment) : Runnable {
    override fun run() {
        if (fragment.isDetached || !fragment.isVisible) return
        fragment.epoxyVisibilityTracker.requestVisibilityCheck()
        fragment.epoxyVisibilityTracker.onChangedEnabled = true
        fragment.exclusiveController.removeModelBuildListener(fragment.modelBuildListener)
    }
}
