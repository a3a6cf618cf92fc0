/*
 * Error callback that only prints the stack trace; nothing else reacts to the failure here.
 */
package com.evbetor.app.ui.reader.dialog

internal object SubscribeViewModelRequestActOperationSubscribe2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
