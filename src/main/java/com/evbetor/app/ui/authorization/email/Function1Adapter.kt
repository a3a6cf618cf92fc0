/*
 * Lets one Kotlin function be passed to RxJava as a Predicate, Function or Consumer. Each method
 * calls function once with t, whatever kind holds. apply casts the result to LoadResult, test
 * casts it to Boolean, and accept discards it.
 */
package com.evbetor.app.ui.authorization.email

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import result.LoadResult

/**
 * Adapts a Kotlin function to the consumer, function and predicate callbacks.
 */
class Function1Adapter<T : Any, R>(
    val kind: Int,
    val function: Function1<T, R>
) : Predicate<T>, Function<T, LoadResult<*>>, Consumer<T> {
    /**
     * A null result, or one that is not a LoadResult, makes the cast throw.
     */
    override fun apply(t: T): LoadResult<*> {
        return if (kind == 12) {
            function.invoke(t) as LoadResult<*>
        } else {
            function.invoke(t) as LoadResult<*>
        }
    }

    /**
     * Every kind, including the else branch, invokes the function and ignores its return value.
     */
    override fun accept(t: T) {
        when (kind) {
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
            7 -> {
                function.invoke(t)
            }
            8 -> {
                function.invoke(t)
            }
            10 -> {
                function.invoke(t)
            }
            11 -> {
                function.invoke(t)
            }
            14 -> {
                function.invoke(t)
            }
            15 -> {
                function.invoke(t)
            }
            16 -> {
                function.invoke(t)
            }
            17 -> {
                function.invoke(t)
            }
            18 -> {
                function.invoke(t)
            }
            19 -> {
                function.invoke(t)
            }
            20 -> {
                function.invoke(t)
            }
            21 -> {
                function.invoke(t)
            }
            else -> {
                function.invoke(t)
            }
        }
    }

    /**
     * The function must return a non-null Boolean, or the cast throws instead of returning a
     * result.
     */
    override fun test(t: T): Boolean {
        return if (kind == 4) {
            function.invoke(t) as Boolean
        } else if (kind == 6) {
            function.invoke(t) as Boolean
        } else {
            function.invoke(t) as Boolean
        }
    }
}
