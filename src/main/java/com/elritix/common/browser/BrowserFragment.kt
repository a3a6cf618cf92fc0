/*
 * Headless fragment that holds the controller view model and the observer registrations added by
 * the activity. In onCreate it installs InternalEventDispatcher as the view model's interceptor,
 * points an active controller at the new activity and then flushes queued events, which onStart
 * also does. onDestroy detaches the interceptor and removes every registered lifecycle observer.
 * BrowserLifecycleObserver marks a pending return on stop, refreshes on resume and drops its
 * registration on destroy.
 */
package com.elritix.common.browser

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import and.legendnovel.app.unexpectedElementsException
import java.lang.ref.WeakReference
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

open class BrowserFragment : Fragment() {
    /**
     * The view model is scoped to this fragment, so the controller and its queued events persist
     * across configuration changes.
     */
    internal val viewModelLazy = viewModels<BrowserControllerViewModel>()

    internal val controller
        get() = viewModelLazy.value

    /**
     * 按 action 记录的挂起请求
     */
    internal val pendingRequests: MutableMap<String, Any> = linkedMapOf()

    /**
     * 动态注册的回调列表
     */
    internal val observerList: MutableList<BrowserObserverRegistration> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val controller = controller
        val activity = requireActivity()

        // The interceptor is installed before refresh so that queued events can be delivered right
        // away.
        controller.eventInterceptor = InternalEventDispatcher(this)
        controller.controller?.apply {
            if (active) {
                activityRef = WeakReference(activity)
                session.activityRef = WeakReference(activity)
            }
        }
        controller.refresh()
    }

    override fun onDestroy() {
        // 清除所有请求和回调，避免泄漏
        controller.eventInterceptor = null

        // 此处不应存在已登记的挂起请求
        val iterator = pendingRequests.values.iterator()
        // Any entry left in pendingRequests makes onDestroy throw before the observers are
        // removed.
        if (iterator.hasNext()) {
            throw unexpectedElementsException(iterator)
        }
        observerList.forEach { it.owner.lifecycle.removeObserver(it.observer) }

        pendingRequests.clear() // 清除所有未处理的请求
        observerList.clear() // 清除所有观察者注册

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        controller.refresh()
    }

    companion object {
        /**
         * 判断 URI 是否为可由浏览器打开的 http/https 地址。
         */
        @JvmStatic
        fun isBrowsableUri(uri: Uri): Boolean =
            !uri.isOpaque && (uri.scheme == "http" || uri.scheme == "https")
    }
}

/**
 * Watches the activity that registered [registrationRef]: going to the background while a tab is
 * open means the user is in the tab; resuming hands queued tab events on; destruction removes the
 * registration.
 */
class BrowserLifecycleObserver(
    private val fragment: BrowserFragment,
    private val registrationRef: Ref.ObjectRef<BrowserObserverRegistration>,
) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        // Only an active controller is marked. On the next refresh, ReturnedToAppObserver then
        // dispatches BrowserReturnedEvent and closes it.
        fragment.controller.controller?.let { if (it.active) it.awaitingReturn = true }
    }

    override fun onResume(owner: LifecycleOwner) {
        fragment.controller.refresh()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Drops this activity's registration so callbacks stop reaching a destroyed activity.
        registrationRef.element?.let { fragment.observerList.remove(it) }
    }
}
