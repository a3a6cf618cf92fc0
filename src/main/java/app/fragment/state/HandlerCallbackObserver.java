/*
 * Lifecycle observer that cancels a pending DeferredAction on its Handler when the owner is
 * destroyed, then unregisters itself. This means the action cannot run after ON_DESTROY. All other
 * events are ignored.
 */
package app.fragment.state;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import tasks.DeferredAction;

public final class HandlerCallbackObserver implements LifecycleEventObserver {

    public final Handler handler;
    public final DeferredAction runnable;

    public HandlerCallbackObserver(Handler handler, DeferredAction runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.removeCallbacks(runnable);
            owner.getLifecycle().removeObserver(this);
        }
    }
}
