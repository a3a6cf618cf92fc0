package com.evbetor.app.ui.splash

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Shared wrapper that forwards both callback kinds to the wrapped function.
class SplashFunctionAdapter(val kind: Int, val function: Function1<Any?, Any?>) : Function<Any, Any?>, Consumer<Any> {
    /**
     * As a consumer, the function's result is discarded.
     */
    override fun accept(t: Any) {
        function(t)
    }

    /**
     * As a function, the result is returned as is, null included.
     */
    override fun apply(t: Any): Any? {
        return function(t)
    }
}
