/*
 * When an active controller is awaiting a return, it dispatches BrowserReturnedEvent and then
 * closes the controller, even if the dispatch throws.
 */
package com.elritix.common.browser

/**
 * 用户返回应用时通知返回事件并关闭控制器。
 */
internal class ReturnedToAppObserver(private val receiver: CustomTabsController) : () -> Unit {
    override operator fun invoke() {
        if (receiver.active && receiver.awaitingReturn) {
            try {
                receiver.dispatch(BrowserReturnedEvent)
            } finally {
                receiver.close()
            }
        }
    }
}
