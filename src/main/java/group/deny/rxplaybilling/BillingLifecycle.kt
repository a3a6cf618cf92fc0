/*
 * Hooks into an Android component's lifecycle, handling its create and destroy events through
 * annotated observer callbacks.
 */
package group.deny.rxplaybilling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class BillingLifecycle : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        throw NullPointerException()

    }


    /**
     * Called once the observed owner reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        throw NullPointerException()
    }
}
