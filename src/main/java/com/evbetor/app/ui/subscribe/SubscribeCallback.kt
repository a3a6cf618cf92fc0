/*
 * Adapts a Kotlin function to RxJava's Consumer, Function and BiFunction interfaces, so one
 * wrapper class can be passed wherever a stream needs a callback. Each interface method casts the
 * stored function to the number of arguments it needs and invokes it. A function with the wrong
 * number of arguments fails with ClassCastException when it is called.
 */
package com.evbetor.app.ui.subscribe

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.SingleSource

class SubscribeCallback(
    val function: kotlin.Function<*>,
    val kind: Int
) : Consumer<Any?>, Function<Any, Any>, BiFunction<Any?, Any?, Any?> {

    override fun apply(event: Any): Any {
        // Whatever the function returns is cast to SingleSource<*>, so a function returning any
        // other type throws ClassCastException here.
        return (function as Function1<Any, Any>).invoke(event) as SingleSource<*>
    }

    override fun apply(book: Any, chapters: Any): Any {
        // Passes both arguments in order and returns the result without a further cast, unlike the
        // one-argument apply.
        return (function as Function2<Any?, Any?, Any>).invoke(book, chapters)
    }

    // Every kind wraps a one-argument callback that receives the emitted value.
    override fun accept(result: Any?) {
        // The kind only selects a branch, and the value reaches the callback unchanged.
        when (kind) {
            0 -> (function as Function1<Any?, Any?>).invoke(result)
            1 -> (function as Function1<Any?, Any?>).invoke(result)
            2 -> (function as Function1<Any?, Any?>).invoke(result)
            3 -> (function as Function1<Any?, Any?>).invoke(result)
            4 -> (function as Function1<Any?, Any?>).invoke(result)
            5 -> (function as Function1<Any?, Any?>).invoke(result)
            6 -> (function as Function1<Any?, Any?>).invoke(result)
            7 -> (function as Function1<Any?, Any?>).invoke(result)
            8 -> (function as Function1<Any?, Any?>).invoke(result)
            9 -> (function as Function1<Any?, Any?>).invoke(result)
            else -> (function as Function1<Any?, Any?>).invoke(result)
        }
    }
}
