/*
 * Adapts one Kotlin function to both RxJava's Function and Consumer, so the same lambda can serve
 * as a mapping step or as a subscriber callback. Whichever branch kind selects, the function is
 * called with the input. accept drops its result, and apply hands it back.
 */
package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

internal class DataCallbackAdapter(
    private val kind: Int,
    private val function: Function1<Any?, Any?>
) : Function<Any?, Any?>, Consumer<Any?> {
    /**
     * Called as a Consumer: the function's return value is discarded.
     */
    override fun accept(o: Any?) {
        when(kind){
            1 -> function.invoke(o)
            2 -> function.invoke(o)
            6 -> function.invoke(o)
            10 -> function.invoke(o)
            17 -> function.invoke(o)
            18 -> function.invoke(o)
            19 -> function.invoke(o)
            21 -> function.invoke(o)
            24 -> function.invoke(o)
            27 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }

    /**
     * Called as a Function: the input is non-null, and the function's result is returned unchanged
     * to the stream.
     */
    override fun apply(o: Any): Any? {
        return when(kind){
            0 -> function.invoke(o)
            3 -> function.invoke(o)
            4 -> function.invoke(o)
            5 -> function.invoke(o)
            7 -> function.invoke(o)
            8 -> function.invoke(o)
            9 -> function.invoke(o)
            12 -> function.invoke(o)
            13 -> function.invoke(o)
            14 -> function.invoke(o)
            15 -> function.invoke(o)
            11 -> function.invoke(o)
            16 -> function.invoke(o)
            20 -> function.invoke(o)
            23 -> function.invoke(o)
            26 -> function.invoke(o)
            22 -> function.invoke(o)
            25 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }
}
