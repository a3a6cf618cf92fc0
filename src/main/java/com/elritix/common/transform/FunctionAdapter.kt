package com.elritix.common.transform

import gi.a0_2
import gi.c_2
import li.g_2
import li.h_2
import li.i_2

/**
 * Wraps a Kotlin function as a consumer, mapper or predicate; [kind] tells which use it was made for.
 */
internal class FunctionAdapter(private val kind: Int, private val function: (Any?) -> Any?) : g_2<Any?>,
        h_2<Any?, Any?>, i_2<Any?> {
    /**
     * Kind 0 and every other kind behave the same; the function's result is discarded.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }

    /**
     * Kinds 1 and 2 cast the result, so a function returning another type fails here with
     * ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            1 -> function.invoke(o) as c_2
            2 -> function.invoke(o) as a0_2<*>
            else -> function.invoke(o)
        }
    }

    override fun test(o: Any?): Boolean {
        return when (kind) {
            3 -> function.invoke(o) as Boolean
            else -> function.invoke(o) as Boolean
        }
    }
}
