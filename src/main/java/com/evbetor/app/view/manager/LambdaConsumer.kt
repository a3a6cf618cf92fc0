/*
 * Adapts one Kotlin function to RxJava's Consumer, Predicate and Function, so a single object can
 * fill any of those operator slots. type changes only the result cast in apply.
 */
package com.evbetor.app.view.manager

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.SingleSource

class LambdaConsumer(
    val type: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>,
    Predicate<Any?>,
    Function<Any?, Any?> {

    override fun accept(param: Any?) {
        when (type) {
            0, 1, 2, 3, 7 -> function(param)
            else -> function(param)
        }
    }

    override fun apply(param: Any): Any? {
        return when (type) {
            // Type 5 must return a List and any other type a SingleSource<*>, or the cast throws.
            5 -> function(param) as List<*>
            else -> function(param) as SingleSource<*>
        }
    }

    /**
     * The function must return a Boolean here, or the cast throws.
     */
    override fun test(param: Any): Boolean {
        return function(param) as Boolean
    }
}
