/*
 * Implements RxJava's Function and Consumer on one object backed by a single function. In both
 * methods every when branch, including else, makes the same call, so kind has no effect on what
 * runs: apply returns the function's result and accept discards it.
 */
package com.elritix.data

// Wraps a function for use as an Rx mapper or consumer; kind tells the call sites apart.
class RxFunctionAdapter(val kind: Int, val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {
    /**
     * A non-null input is passed straight to the function, and its return value is the mapped
     * result whatever kind holds.
     */
    override fun apply(value: Any): Any? = when (kind) {
        1 -> function(value)
        2 -> function(value)
        3 -> function(value)
        5 -> function(value)
        7 -> function(value)
        9 -> function(value)
        10 -> function(value)
        12 -> function(value)
        13 -> function(value)
        15 -> function(value)
        16 -> function(value)
        17 -> function(value)
        18 -> function(value)
        19 -> function(value)
        20 -> function(value)
        22 -> function(value)
        23 -> function(value)
        25 -> function(value)
        26 -> function(value)
        27 -> function(value)
        else -> function(value)
    }

    /**
     * accept also allows a null value and ignores what the function returns.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> function(value)
            4 -> function(value)
            6 -> function(value)
            8 -> function(value)
            11 -> function(value)
            14 -> function(value)
            21 -> function(value)
            24 -> function(value)
            else -> function(value)
        }
    }
}
