/*
 * Lets one Kotlin function act as either an Rx mapper or consumer. Every type value in accept just
 * calls the function. apply casts the result, so a mapper must return a ComponentResource or null.
 */
package com.dalravik.app.collectlog

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.state.ComponentResource

// Wraps a Kotlin function as an Rx consumer or mapper.
class RxFunctionAdapter(
    private val type: Int,
    private val function: Function1<Any?, Any?>
) : Function<Any, Any?>, Consumer<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            else -> function(t)
        }
    }

    override fun apply(t: Any): Any? {
        return function(t) as ComponentResource<*>?
    }
}
