package com.dalravik.app.audio.ui

import kotlin.jvm.functions.Function1
import li.ConsumerCallback

/**
 * Forwards each accepted value to action unchanged; kind plays no part in accept.
 */
class FunctionConsumer(private val kind: Int, private val action: Function1<Any?, Unit>) : ConsumerCallback {
    override fun accept(value: Any?) {
        action(value)
    }
}
