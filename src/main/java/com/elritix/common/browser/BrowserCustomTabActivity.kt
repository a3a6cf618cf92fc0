/*
 * Opens the URL carried by its intent in a Custom Tab and finishes itself once the tab reports a
 * return or destroy event, or as soon as the URL cannot be opened. A headless BrowserFragment
 * holds a view model that keeps the CustomTabsController across activity recreation. onCreate
 * registers a callback on that fragment so that tab events close this activity. The opened flag,
 * saved in the instance state, blocks a second launch, and onNewIntent resets it after closing the
 * old controller. A CLOSE_BROWSER action finishes the activity at any point without a transition.
 */
package com.elritix.common.browser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.evbetor.app.util.FindOrCreateLazy
import customtabs.CustomTabsHelper
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class BrowserCustomTabActivity : FragmentActivity() {
    /**
     * The first lambda looks up a BrowserFragment that is already in the fragment manager, such as
     * one restored after recreation. The second adds a new one with commitNow, so the transaction
     * has executed before the fragment is used below.
     */
    private val browserFragmentLazy =
        FindOrCreateLazy(
            { supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().firstOrNull() },
            { BrowserFragment().also { supportFragmentManager.beginTransaction().add(it, null).commitNow() } },
        )
    /**
     * True once a launch for the current intent has been started. openUrl returns early while it
     * is set, and onNewIntent clears it.
     */
    private var opened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 保存当前实例的弱引用
        currentInstance = WeakReference(this)
        // Restoring the flag keeps a recreated activity from launching the same URL a second time.
        opened = savedInstanceState?.getBoolean("com.elritix.common.browser.key.OPENED") ?: false

        // 如果接收到关闭浏览器的意图，则结束 Activity。
        if (intent.action == "com.elritix.common.browser.action.CLOSE_BROWSER") {
            finish()
            // Passing zero for both animations makes the activity close with no visible
            // transition.
            overridePendingTransition(0, 0)
        } else {
            // 获取或创建 BrowserFragment 实例
            val fragment = browserFragmentLazy.value

            // 浏览器返回或销毁时结束 Activity
            val callback = { _: BrowserRequest, event: BrowserLifecycleEvent ->
                if (event == BrowserReturnedEvent || event is BrowserDestroyEvent) {
                    finish()
                    overridePendingTransition(0, 0)
                }
            }

            // 在 BrowserFragment 中注册浏览器事件回调，并绑定到 Activity 的生命周期。
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // The observer needs the registration so it can remove it on destroy, but the
                // registration is built with the observer, so the holder is filled in afterwards.
                val registrationRef = Ref.ObjectRef<BrowserObserverRegistration>()
                val lifecycleObserver = BrowserLifecycleObserver(fragment, registrationRef)
                val observerRegistration = BrowserObserverRegistration(this, callback, lifecycleObserver)
                registrationRef.element = observerRegistration
                // The registration goes into the fragment's list, where InternalEventDispatcher
                // invokes its callback while this activity is at least STARTED. The lifecycle
                // observer sets awaitingReturn on stop and flushes queued events on resume.
                fragment.observerList.add(observerRegistration)
                lifecycle.addObserver(lifecycleObserver)

                // 刷新控制器状态
                fragment.controller.refresh()
            }

            // 之前已打开过浏览器但控制器已不存在时，直接结束
            if (opened && browserFragmentLazy.value.controller.controller == null) {
                finish()
                overridePendingTransition(0, 0)
                return
            }

            // 打开 URL。
            openUrl(intent)
        }
    }

    /**
     * The static reference is cleared only while it still points to this instance, so a newer
     * instance that set it in its own onCreate keeps its entry.
     */
    override fun onDestroy() {
        // 清理 currentInstance 引用
        if (currentInstance?.get() == this) {
            currentInstance = null
        }

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes later reads of intent see the new URL.
        setIntent(intent)

        // 如果接收到关闭浏览器的意图，则结束 Activity。
        if (intent.action == "com.elritix.common.browser.action.CLOSE_BROWSER") {
            finish()
            overridePendingTransition(0, 0)
        } else {
            // 关闭现有控制器
            val controller = browserFragmentLazy.value.controller

            // The old tab's controller is closed and its queued events are dropped, so none of
            // them reach the callback for the new request.
            controller.controller?.close()
            controller.controller = null
            controller.pendingEvents.clear()

            opened = false

            // 处理新的 URL
            openUrl(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 保存当前浏览器状态
        outState.putBoolean("com.elritix.common.browser.key.OPENED", opened)
        super.onSaveInstanceState(outState)
    }

    /**
     * 从 Intent 中读取 URL，并尝试通过 Custom Tabs 打开。
     */
    fun openUrl(intent: Intent) {
        // 已打开时不再重复打开
        if (opened) return
        // 解析Intent中的URL，并将其转换为Uri对象。如果URL不存在，则关闭Activity。
        val uri = intent.getStringExtra("com.elritix.common.browser.extra.URL")?.trim()?.let { Uri.parse(it) }
        // A missing URL extra finishes the activity. A blank one trims to an empty Uri, which
        // fails the browsable check and also ends in finish.
        if (uri == null) {
            finish()
            overridePendingTransition(0, 0)
            return
        }

        val browserFragment = browserFragmentLazy.value
        val initialExtras = Bundle.EMPTY

        // opened takes the value of this nested expression: the result of launch or
        // launchWithSession, true when the service binds, and false on every other branch.
        opened =
            if (BrowserFragment.isBrowsableUri(uri)) {
                // 仅为带主机名且不含用户信息的 https 地址生成来源
                val origin =
                    if (uri.scheme == "https") {
                        val host = uri.host
                        if (host != null && !host.isBlank()) {
                            val userInfo = uri.userInfo
                            if (userInfo == null || userInfo.isBlank()) {
                                Uri.Builder().scheme("https").encodedAuthority(uri.encodedAuthority).build()
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                val extras = Bundle(initialExtras)
                // The same origin is passed as both origin and targetOrigin, and both are read
                // back from the request below.
                val request = BrowserRequest(uri, extras, origin, origin)
                if (BrowserFragment.isBrowsableUri(uri)) {
                    val activity = browserFragment.activity
                    // A fragment with no attached activity yields false, so the activity finishes.
                    if (activity != null) {
                        val viewModel = browserFragment.controller
                        val openRequest = request.copy(extras = Bundle(extras))
                        val targetUri = openRequest.uri
                        val current = viewModel.controller
                        // An active controller is left in place and the result is false. An
                        // inactive one is closed and its queued events cleared before it is
                        // replaced.
                        if (current == null || !current.active) {
                            current?.close()
                            viewModel.pendingEvents.clear()
                            val application = activity.application
                            // Controller events go through ControllerEventEmitter into the view
                            // model, which passes them to the interceptor or queues them, keeping
                            // at most 32.
                            val newController = CustomTabsController(application, ControllerEventEmitter(viewModel))
                            viewModel.controller = newController
                            if (!newController.active) {
                                val targetOrigin = openRequest.targetOrigin
                                val requestOrigin = openRequest.origin
                                if (!targetUri.isOpaque && (targetUri.scheme == "http" || targetUri.scheme == "https")) {
                                    // All state is set before launching. The activity is held
                                    // weakly, and the request is stored with its own copy of the
                                    // extras.
                                    newController.active = true
                                    newController.activityRef = WeakReference(activity)
                                    newController.request = openRequest.copy(extras = Bundle(openRequest.extras))
                                    newController.origin = requestOrigin?.let { CustomTabsController.toOrigin(it) }
                                    newController.targetOrigin = targetOrigin?.let { CustomTabsController.toOrigin(it) }
                                    val hasOrigin = requestOrigin != null || targetOrigin != null
                                    newController.hasOrigin = hasOrigin
                                    // When no origin is present, the service connection is
                                    // released before launching.
                                    if (!hasOrigin) {
                                        newController.releaseService()
                                        newController.launch(activity, targetUri)
                                    } else if (!hasOrigin) {
                                        newController.launch(activity, targetUri)
                                    } else {
                                        // When no package is returned, the app's own package name
                                        // is used instead.
                                        val packageName =
                                            CustomTabsHelper.getPackageName(activity) ?: application.packageName
                                        if (packageName == null) {
                                            newController.releaseService()
                                            newController.launchWithSession(activity, targetUri, null)
                                        } else {
                                            val connection = ControllerServiceConnection(newController, packageName)
                                            newController.serviceConnection = connection
                                            // An exception thrown while binding counts as not
                                            // bound.
                                            val bound = runCatching {
                                                CustomTabsHelper.bindService(application, packageName, connection)
                                            }.getOrDefault(false)
                                            newController.serviceBound = bound
                                            // If binding fails, the connection is marked down, the
                                            // service is released and the stored request's URI is
                                            // launched without a session.
                                            if (!bound) {
                                                newController.updateConnectionState(false)
                                                newController.releaseService()
                                                val pendingRequest = requireNotNull(newController.request)
                                                newController.launchWithSession(activity, pendingRequest.uri, null)
                                            } else {
                                                // Once bound, opened becomes true without a launch
                                                // being started here.
                                                true
                                            }
                                        }
                                    }
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }

        // Every failed path ends here, closing the activity with no animation.
        if (!opened) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    internal companion object {
        /**
         * Weak reference to the most recently created instance, cleared in onDestroy only by that
         * same instance.
         */
        var currentInstance: WeakReference<BrowserCustomTabActivity?>? = null
    }
}
