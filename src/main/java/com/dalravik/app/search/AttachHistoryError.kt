package com.dalravik.app.search

/**
 * Prints the stack trace only; historySubject receives no value or error.
 */
private object AttachHistoryError : (Throwable) -> Unit {
    override fun invoke(obj: Throwable) {
        obj.printStackTrace()
    }
}
