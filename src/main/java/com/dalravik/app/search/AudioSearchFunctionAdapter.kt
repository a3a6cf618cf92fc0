/*
 * Wraps a Kotlin function so it can serve as an RxJava Consumer, Predicate or Function. Every
 * branch of accept calls the function and drops its result. apply and test cast the result, so
 * they throw if it is not a ComponentResource or a Boolean.
 */
package com.dalravik.app.search

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.state.ComponentResource

class AudioSearchFunctionAdapter(val action: Int, val function: (Any?) -> Any?) : Consumer<Any?>,
    Predicate<Any>, Function<Any, ComponentResource<*>> {
    override fun accept(value: Any?) {
        when (action) {
            0, 2, 3 -> {
                function(value)
            }
            22 -> {
                function(value)
            }
            else -> {
                function(value)
            }
        }
    }

    override fun apply(value: Any): ComponentResource<*> {
        return (function(value) as ComponentResource<*>)
    }

    override fun test(value: Any): Boolean {
        return (function(value) as Boolean)
    }
}
