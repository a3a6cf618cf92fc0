/*
 * Decides for each controller event whether the fragment consumed it. A false result leaves the
 * event queued in the view model until a later refresh.
 */
package com.elritix.common.browser

import androidx.lifecycle.Lifecycle

/**
 * Fragment 内部事件分发器类，负责处理内部事件。
 */
internal class InternalEventDispatcher(private val receiver: BrowserFragment) :
    (BrowserInternalEvent) -> Boolean {
    /**
     * 执行内部事件处理逻辑。
     */
    override operator fun invoke(event: BrowserInternalEvent): Boolean {
        return receiver.run {
            when (event) {
                is BrowserPendingRequestEvent -> {
                    // 此处不应存在已登记的挂起请求
                    if (pendingRequests[event.action] != null) {
                        // A pending request already recorded for the same action makes dispatch
                        // throw. Otherwise the event stays queued.
                        throw ClassCastException()
                    }
                    false
                }

                is BrowserRequestEvent -> {
                    // 如果 Fragment 尚未处于 STARTED 状态，则忽略事件。
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        // Before the fragment reaches STARTED, the event stays queued.
                        false
                    } else {
                        val request = event.request
                        val lifecycleEvent = event.lifecycleEvent

                        // 筛选处于 STARTED 状态的观察者。
                        val observers = observerList.filter {
                            it.owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        }

                        // 执行所有筛选后的观察者回调。
                        observers.forEach {
                            it.callback(request, lifecycleEvent)
                        }
                        // Returns true only when at least one started owner received the event.
                        observers.isNotEmpty()
                    }
                }
            }
        }
    }
}
