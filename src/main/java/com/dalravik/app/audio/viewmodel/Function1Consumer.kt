/*
 * Wraps one Kotlin function as both an RxJava Consumer and an RxJava Function.
 */
package com.dalravik.app.audio.viewmodel

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class Function1Consumer<T, R>(
    // Call-site tag; every kind forwards to [function].
    val kind: Int,
    val function: (T) -> R
) : Consumer<T>, Function<T, R> {

    /**
     * Discards the function's result, while apply returns it.
     */
    override fun accept(t: T) {
        function.invoke(t)
    }

    override fun apply(t: T & Any): R {
        return function.invoke(t)
    }
}
