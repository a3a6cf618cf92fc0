/*
 * Lifecycle observer that defers placing a page's fragment until the adapter's FragmentManager no
 * longer has saved state. On the first event after that, it unregisters itself. If the holder's
 * view is then attached to a window, it asks the adapter to place the fragment; otherwise it does
 * nothing.
 */
package app.fragment.state;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DeferredAttachObserver implements LifecycleEventObserver {

    public final FragmentPageAdapter adapter;
    public final FragmentPageHolder holder;

    public DeferredAttachObserver(FragmentPageAdapter adapter, FragmentPageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        FragmentManager fragmentManager = adapter.fragmentManager;
        // While state is saved, fragment transactions cannot run, so the observer stays registered
        // and retries on a later event.
        if (fragmentManager.isStateSaved()) {
            return;
        }

        owner.getLifecycle().removeObserver(this);

        if (((FrameLayout) holder.itemView).isAttachedToWindow()) {
            adapter.placeFragment(holder);
        }
    }
}
