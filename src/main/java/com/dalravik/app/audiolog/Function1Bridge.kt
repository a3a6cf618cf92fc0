/*
 * Wraps a lambda as both an Rx Consumer and Function. Kind changes nothing, since every branch of
 * accept calls the lambda the same way, and apply throws ClassCastException unless the lambda
 * returns a ComponentResource.
 */
package com.dalravik.app.audiolog

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.state.ComponentResource

class Function1Bridge(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : Consumer<Any?>, Function<Any, Any> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            else -> function(t)
        }
    }

    override fun apply(p0: Any): Any = function(p0) as ComponentResource<*>
}
