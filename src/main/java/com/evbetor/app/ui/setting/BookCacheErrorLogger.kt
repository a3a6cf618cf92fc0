/*
 * Prints the stack trace of any error it is given.
 */
package com.evbetor.app.ui.setting

internal object BookCacheErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
