/*
 * Adapts a one-argument Kotlin lambda to RxJava's Consumer and Function so the home screen streams
 * can pass it to map, doOnSuccess and doOnNext. map calls apply, and the lambda's result must be a
 * Resource there. The side-effect operators call accept, which ignores the return value. The kind
 * number only picks a branch inside accept.
 */
package com.evbetor.app.ui.home

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import state.Resource

/**
 * Wraps a one-argument Kotlin function so it can be passed where a Consumer or Function is
 * expected. The function is stored untyped, so every call casts it at the call site.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
class Function1Adapter(
    val kind: Int,
    val function: Function1<*, *>
) : Consumer<Any?>,
    Function<Any?, Any?> {
    /**
     * Runs the lambda and casts its result to Resource. A null or non-Resource result makes the
     * cast throw, which RxJava's map turns into an error in the stream. HomeViewModel's kind 2
     * lambda, for example, wraps home data in a SUCCESS Resource here.
     */
    override fun apply(value: Any): Any? = (function as Function1<Any?, Any?>)(value) as Resource<*>

    /**
     * Kind does not change the outcome. Branch 0 casts to a Unit-returning type and the rest to
     * Any?, but generic casts are erased, so every branch, else included, calls the function with
     * the value and drops the result.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (function as Function1<Any?, kotlin.Unit>)(value)
            1 -> (function as Function1<Any?, Any?>)(value)
            4 -> (function as Function1<Any?, Any?>)(value)
            5 -> (function as Function1<Any?, Any?>)(value)
            6 -> (function as Function1<Any?, Any?>)(value)
            7 -> (function as Function1<Any?, Any?>)(value)
            8 -> (function as Function1<Any?, Any?>)(value)
            9 -> (function as Function1<Any?, Any?>)(value)
            10 -> (function as Function1<Any?, Any?>)(value)
            11 -> (function as Function1<Any?, Any?>)(value)
            12 -> (function as Function1<Any?, Any?>)(value)
            13 -> (function as Function1<Any?, Any?>)(value)
            14 -> (function as Function1<Any?, Any?>)(value)
            15 -> (function as Function1<Any?, Any?>)(value)
            16 -> (function as Function1<Any?, Any?>)(value)
            17 -> (function as Function1<Any?, Any?>)(value)
            18 -> (function as Function1<Any?, Any?>)(value)
            19 -> (function as Function1<Any?, Any?>)(value)
            21 -> (function as Function1<Any?, Any?>)(value)
            22 -> (function as Function1<Any?, Any?>)(value)
            23 -> (function as Function1<Any?, Any?>)(value)
            24 -> (function as Function1<Any?, Any?>)(value)
            25 -> (function as Function1<Any?, Any?>)(value)
            26 -> (function as Function1<Any?, Any?>)(value)
            27 -> (function as Function1<Any?, Any?>)(value)
            28 -> (function as Function1<Any?, Any?>)(value)
            else -> (function as Function1<Any?, Any?>)(value)
        }
    }
}
