/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer by calling it with each accepted
 * value.
 */
package com.dalravik.app.audio.ui

import kotlin.jvm.functions.Function1
import io.reactivex.functions.Consumer

class FunctionConsumer(private val kind: Int, private val action: Function1<Any?, Unit>) : Consumer<Any?> {
    override fun accept(value: Any?) {
        action(value)
    }
}
