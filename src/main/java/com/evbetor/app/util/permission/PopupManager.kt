/*
 * Tracks one current AdInteractionCallback and an optional stack of waiting ones. showNext drops
 * the current entry, pops the next and posts nextRunnable on the main-thread handler. The init
 * block registers the object as ViewFinder.callback on first access.
 */
package com.evbetor.app.util.permission

import android.os.Handler
import android.os.Looper
import dispatch.DispatchRunnable
import java.util.Stack
import popup.ViewFinder

object PopupManager {
    /** Releases the current entry and posts the next one from the stack, if any. */
    fun showNext() {
        current?.listener = null
        current = null
        if(stack == null) return
        else current = if(stack!!.empty()) null else stack!!.pop() as AdInteractionCallback
        if (current != null) handler.post(nextRunnable)
    }

    var current: AdInteractionCallback? = null
    var stack: Stack<Any>? = null
    val handler: Handler = Handler(Looper.getMainLooper())
    val nextRunnable: DispatchRunnable = DispatchRunnable(8)
    init {
        ViewFinder.callback = this
    }
}
