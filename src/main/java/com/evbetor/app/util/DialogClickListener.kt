/*
 * Wraps either a Runnable or a Kotlin no-argument function as a dialog click listener. kind
 * records which one was given, and onClick runs it on any click, whatever the dialog or button.
 */
package com.evbetor.app.util

import android.content.DialogInterface

class DialogClickListener : DialogInterface.OnClickListener {
    @JvmField
    val action: Any?

    // 0: action 为 Runnable，1: action 为 Function0
    @JvmField
    val kind: Int

    constructor(runnable: Runnable?) {
        kind = 0
        this.action = runnable
    }

    constructor(function: Function0<Unit>) {
        kind = 1
        this.action = function
    }

    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            // A null Runnable makes the click do nothing.
            0 -> (action as Runnable?)?.run()
            else -> (action as Function0<Unit>).invoke()
        }
    }
}
