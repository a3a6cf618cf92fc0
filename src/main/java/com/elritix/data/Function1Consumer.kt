/*
 * Adapts one Kotlin function of one argument to the RxJava Consumer, Function and Predicate
 * interfaces, so the same lambda can be passed to subscribe, map or filter. The kind number only
 * picks a branch inside accept and apply. Every branch calls the function with the incoming value
 * in the same way, so the result does not depend on kind.
 */
package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class Function1Consumer(val kind: Int, val function: Function1<Any?, Any?>) : Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?> {
    /**
     * Calls the function only for its side effects and drops what it returns; any exception it
     * throws passes up to the RxJava operator that called accept.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                function.invoke(t)
            }
            5 -> {
                function.invoke(t)
            }
            6 -> {
                function.invoke(t)
            }
            9 -> {
                function.invoke(t)
            }
            10 -> {
                function.invoke(t)
            }
            11 -> {
                function.invoke(t)
            }
            25 -> {
                function.invoke(t)
            }
            26 -> {
                function.invoke(t)
            }
            27 -> {
                function.invoke(t)
            }
            28 -> {
                function.invoke(t)
            }
            else -> {
                function.invoke(t)
            }
        }
    }

    /**
     * Returns the function's result unchanged whichever branch kind selects, including the else
     * branch for numbers not listed.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            1 -> {
                function.invoke(t)
            }
            2 -> {
                function.invoke(t)
            }
            3 -> {
                function.invoke(t)
            }
            4 -> {
                function.invoke(t)
            }
            7 -> {
                function.invoke(t)
            }
            8 -> {
                function.invoke(t)
            }
            12 -> {
                function.invoke(t)
            }
            13 -> {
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
            20 -> {
                function.invoke(t)
            }
            21 -> {
                function.invoke(t)
            }
            22 -> {
                function.invoke(t)
            }
            23 -> {
                function.invoke(t)
            }
            else -> {
                function.invoke(t)
            }
        }
    }

    /**
     * The result is cast to Boolean, so a null or non-Boolean result throws instead of filtering
     * the item out.
     */
    override fun test(t: Any): Boolean {
        return function.invoke(t) as Boolean
    }
}
