package com.evbetor.app.ui.splash

import functions.ConsumerCallback
import functions.FunctionCallback

// Shared wrapper that forwards both callback kinds to the wrapped function.
class SplashFunctionAdapter(val kind: Int, val function: Function1<Any?, Any?>) : FunctionCallback<Any, Any?>, ConsumerCallback<Any> {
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
