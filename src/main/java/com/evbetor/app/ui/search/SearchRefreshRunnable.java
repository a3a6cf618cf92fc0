/*
 * Re-enables visibility tracking on the search screen when it is shown. It runs one visibility
 * check, turns change callbacks back on, and then removes the fragment's model build listener from
 * the controller.
 */
package com.evbetor.app.ui.search;

public final class SearchRefreshRunnable implements Runnable {
    public final SearchFragment searchFragment;

    public SearchRefreshRunnable(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final void run() {
        SearchFragment searchFragment = this.searchFragment;
        // If the fragment is detached or hidden, nothing is done and the model build listener
        // stays registered.
        if (!searchFragment.isDetached() && searchFragment.isVisible()) {
            searchFragment.getEpoxyVisibilityTracker().requestVisibilityCheck();
            searchFragment.getEpoxyVisibilityTracker().setOnChangedEnabled(true);
            searchFragment.getController().removeModelBuildListener(searchFragment.modelBuildListener);
        }
    }
}
