/*
 * Asks the fragment's list for a visibility check and then detaches its model build listener, but
 * only while the fragment is not detached and is visible.
 */
package com.evbetor.app.ui.message

class NotificationControllerRunnable(
    private val fragment: NotificationFragment,
) : Runnable {

    override fun run() {
        if (!fragment.isDetached && fragment.isVisible) {
            fragment.apply {
                epoxyVisibilityTracker.requestVisibilityCheck()
                controller.removeModelBuildListener(modelBuildListener)
            }
        }
    }
}
