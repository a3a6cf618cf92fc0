package com.dalravik.app.audio.viewmodel

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Lets one Kotlin lambda serve as both callback types; accept drops the result, apply returns it.
 */
class Function1Consumer(
    // Call-site tag; every kind forwards to [function].
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Consumer<Any?>, Function<Any?, Any?> {

    override fun accept(t: Any?) {
        function.invoke(t)
    }

    override fun apply(t: Any): Any? {
        return function.invoke(t)
    }
}
