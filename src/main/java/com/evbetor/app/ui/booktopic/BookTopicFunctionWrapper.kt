package com.evbetor.app.ui.booktopic

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Adapts a Kotlin function to RxJava's Consumer and Function interfaces.
class BookTopicFunctionWrapper<T : Any, R>(private val func: (T) -> R) :
    Consumer<T>,
    Function<T, R> {

    /**
     * Used as a Consumer, the result of func is discarded.
     */
    override fun accept(t: T) {
        func(t)
    }

    override fun apply(t: T): R = func(t)

}
