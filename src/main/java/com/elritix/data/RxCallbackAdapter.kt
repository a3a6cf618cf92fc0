/*
 * Adapts one Kotlin function to RxJava's Function, Predicate and Consumer, so one object can serve
 * map, filter or subscribe. In every method, each branch of the when calls function(t) the same
 * way, so kind never changes the result.
 */
package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class RxCallbackAdapter<T : Any, R>(
    val kind: Int,
    val function: (T) -> R
) : Function<T, R>, Predicate<T>, Consumer<T> {
    override fun apply(t: T): R {
        return when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            12 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)

            20 -> function(t)
            21 -> function(t)
            22 -> function(t)
            23 -> function(t)

            27 -> function(t)


            else -> function(t)
        }
    }

    /**
     * The result is cast to Boolean, so a function that returns anything else throws
     * ClassCastException here.
     */
    override fun test(t: T): Boolean {
        return when (kind) {
            11 -> function(t) as Boolean
            13 -> function(t) as Boolean
            else -> function(t) as Boolean

        }
    }

    /**
     * The function's result is ignored; only its side effect counts.
     */
    override fun accept(t: T) {
        when (kind) {
            17 -> function(t)
            18 -> function(t)
            24 -> function(t)
            25 -> function(t)
            26 -> function(t)


            else -> function(t)
        }
    }

}
