/*
 * Error callback that ignores the throwable entirely.
 */
package com.evbetor.app.ui.reader.dialog

internal object SubscribeViewModelRequestSubscribeInfoDisposable2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
