/*
 * Adapts one Kotlin function to RxJava's Consumer, Function and Predicate interfaces; the kind
 * only changes how apply casts the result.
 */
package com.elritix.common.transform

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Wraps a Kotlin function as a consumer, mapper or predicate; [kind] tells which use it was made for.
 */
internal class FunctionAdapter(private val kind: Int, private val function: (Any?) -> Any?) : Consumer<Any?>,
        Function<Any?, Any?>, Predicate<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }

    override fun apply(o: Any): Any? {
        return when (kind) {
            // Kinds 1 and 2 cast the result, so a result of the wrong type fails here with a
            // ClassCastException; other kinds return it uncast.
            1 -> function.invoke(o) as CompletableSource
            2 -> function.invoke(o) as SingleSource<*>
            else -> function.invoke(o)
        }
    }

    override fun test(o: Any): Boolean {
        return when (kind) {
            // Every kind casts to Boolean, so a null or non-Boolean result throws.
            3 -> function.invoke(o) as Boolean
            else -> function.invoke(o) as Boolean
        }
    }
}
