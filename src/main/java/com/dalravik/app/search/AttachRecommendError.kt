/*
 * Error callback that prints the thrown error's stack trace and otherwise ignores it.
 */
package com.dalravik.app.search

internal object AttachRecommendError : (Throwable) -> Unit {
    override fun invoke(obj: Throwable) {
        obj.printStackTrace()
    }
}
