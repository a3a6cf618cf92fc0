/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer and Function for the audio streams.
 * The kind number selects a branch, but every branch of accept and apply calls the function with
 * the value in the same way, so only the function decides the outcome.
 */
package com.elritix.data.audio

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class Function1Adapter(val kind: Int, val function: Function1<Any?, Any?>) : Function<Any?, Any?>, Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            4 -> {
                function.invoke(t)
            }
            7 -> {
                function.invoke(t)
            }
            else -> {
                function.invoke(t)
            }
        }
    }

    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> {
                function.invoke(t)
            }
            1 -> {
                function.invoke(t)
            }
            2 -> {
                function.invoke(t)
            }
            3 -> {
                function.invoke(t)
            }
            5 -> {
                function.invoke(t)
            }
            6 -> {
                function.invoke(t)
            }
            else -> {
                function.invoke(t)
            }
        }
    }
}
