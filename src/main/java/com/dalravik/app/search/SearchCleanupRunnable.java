/*
 * Runnable that, while the search fragment is still attached and visible, triggers a visibility
 * check and enables change callbacks.
 */
package com.dalravik.app.search;

public final class SearchCleanupRunnable implements Runnable {

    public final AudioSearchFragment fragment;

    public SearchCleanupRunnable(AudioSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A detached or hidden fragment is left untouched.
        if (fragment.isDetached() || !fragment.isVisible()) {
            return;
        }
        fragment.getEpoxyVisibilityTracker().requestVisibilityCheck();
        fragment.getEpoxyVisibilityTracker().setOnChangedEnabled(true);

        // Removing the fragment's model build listener after the first pass keeps these steps from
        // repeating on later model builds.
        fragment.getController().removeModelBuildListener(fragment.modelBuildListener);
    }
}
