package com.dalravik.app.audio.viewmodel

import io.reactivex.functions.BiFunction

/**
 * Adapts a two-argument Kotlin function to BiFunction and returns its result unchanged.
 */
class Function2BiFunction(
    val function: Function2<Any?, Any?, Any?>,
    // Call-site tag; every kind forwards to [function].
    val kind: Int
) : BiFunction<Any?, Any?, Any?> {
    override fun apply(t1: Any, t2: Any): Any {
        return function.invoke(t1, t2)
    }
}
