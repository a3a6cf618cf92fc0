package com.elritix.common.browser

import androidx.lifecycle.ViewModel

/**
 * 内部事件派发器，用于接收并处理来自 CustomTabsController 的事件。
 */
internal class ControllerEventEmitter(private val receiver: BrowserControllerViewModel) :
    (BrowserInternalEvent) -> Unit {
    /**
     * 分发内部事件到相应的处理逻辑。
     */
    override operator fun invoke(event: BrowserInternalEvent) {
        // A returned or destroyed event clears the queue before the interceptor runs, so events
        // queued earlier are dropped even if this one is consumed.
        receiver.run {
            // 如果是 BrowserRequestEvent，则根据生命周期事件进行不同的处理。
            if (event is BrowserRequestEvent) {
                when (event.lifecycleEvent) {
                    // 如果是返回事件或销毁事件
                    BrowserReturnedEvent, is BrowserDestroyEvent -> {
                        // 清空所有挂起的事件
                        pendingEvents.clear()
                    }

                    else -> Unit
                }
            }

            // 获取事件拦截器并检查是否拦截了当前事件
            if (eventInterceptor?.invoke(event) == true) return

            // 如果挂起事件数量达到上限，则移除最旧的事件
            if (pendingEvents.size == 32) {
                // The queue holds at most 32 events; the 33rd evicts the oldest.
                pendingEvents.removeFirst()
            }

            // 将新事件添加到挂起事件队列
            pendingEvents.addLast(event)
        }
    }
}

/**
 * Keeps the tab's controller across activity recreation, and the events that found no started
 * receiver (at most 32), to hand them on at the next refresh.
 */
class BrowserControllerViewModel : ViewModel() {
    var controller: CustomTabsController? = null
    val pendingEvents = ArrayDeque<BrowserInternalEvent>()
    var eventInterceptor: ((BrowserInternalEvent) -> Boolean)? = null

    /** Reports a return from the tab, then hands queued events on while a receiver takes them. */
    fun refresh() {
        controller?.let { ReturnedToAppObserver(it)() }
        val interceptor = eventInterceptor ?: return
        while (pendingEvents.isNotEmpty() && interceptor(pendingEvents.first())) {
            pendingEvents.removeFirst()
        }
    }

    override fun onCleared() {
        controller?.close()
        controller = null
    }
}
