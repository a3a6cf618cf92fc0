package com.evbetor.app.ui.payment.premium

import je.LoadResult
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// The id tells the call sites apart; every call site delegates to the wrapped function the same way.
class DelegatingFunction(val id: Int, val function: Function1<Any?, Any?>) :
    Consumer<Any?>, Function<Any?, LoadResult<*>>, Predicate<Any?> {
    /**
     * accept drops the function's result. apply and test cast it, so a value that is not a
     * LoadResult or a Boolean throws ClassCastException.
     */
    override fun accept(t: Any?) {
        function(t)
    }

    override fun apply(t: Any): LoadResult<*> {
        return function(t) as LoadResult<*>
    }

    override fun test(t: Any): Boolean {
        return function(t) as Boolean
    }
}
