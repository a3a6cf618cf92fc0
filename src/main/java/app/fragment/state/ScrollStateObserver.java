/*
 * Observer that reruns the updater's unforced max-lifecycle pass on every lifecycle event, so the
 * pass does nothing while the selected page stays unchanged.
 */
package app.fragment.state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ScrollStateObserver implements LifecycleEventObserver {

    public ScrollStateObserver(FragmentMaxLifecycleUpdater updater) {
        this.updater = updater;
    }

    public final FragmentMaxLifecycleUpdater updater;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        updater.updateFragmentMaxLifecycle(false);
    }
}
