package com.evbetor.app.ui.payment.premium

import app.state.ComponentResource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// The id tells the call sites apart; every call site delegates to the wrapped function the same way.
class DelegatingFunction(val id: Int, val function: Function1<Any?, Any?>) :
    Consumer<Any?>, Function<Any?, ComponentResource<*>>, Predicate<Any?> {
    /**
     * accept drops the function's result. apply and test cast it, so a value that is not a
     * ComponentResource or a Boolean throws ClassCastException.
     */
    override fun accept(t: Any?) {
        function(t)
    }

    override fun apply(t: Any): ComponentResource<*> {
        return function(t) as ComponentResource<*>
    }

    override fun test(t: Any): Boolean {
        return function(t) as Boolean
    }
}
