package com.dalravik.app.audio.viewmodel

import functions.BiFunctionCallback

/**
 * Adapts a two-argument Kotlin function to BiFunctionCallback and returns its result unchanged.
 */
class Function2BiFunction(
    val function: Function2<Any?, Any?, Any?>,
    // Call-site tag; every kind forwards to [function].
    val kind: Int
) : BiFunctionCallback {
    override fun apply(t1: Any?, t2: Any?): Any? {
        return function.invoke(t1, t2)
    }
}
