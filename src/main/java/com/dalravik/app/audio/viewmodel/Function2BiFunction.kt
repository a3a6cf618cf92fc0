package com.dalravik.app.audio.viewmodel

import io.reactivex.functions.BiFunction

/**
 * Adapts a two-argument Kotlin function to BiFunction and returns its result unchanged.
 */
class Function2BiFunction<A, B, R>(
    val function: (A, B) -> R,
    // Call-site tag; every kind forwards to [function].
    val kind: Int
) : BiFunction<A, B, R> {
    override fun apply(t1: A & Any, t2: B & Any): R & Any {
        return function.invoke(t1, t2)!!
    }
}
