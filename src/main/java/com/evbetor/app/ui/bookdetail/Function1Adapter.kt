package com.evbetor.app.ui.bookdetail

import reactive.ObservableResult
import rxfunctions.ConsumerCallback
import rxfunctions.FunctionCallback
import rxfunctions.RxPredicate

// Shared adapter for wrapped lambdas; every kind forwards to the same function.
class Function1Adapter(val kind: Int, val function: Function1<Any?, Any?>) : RxPredicate, FunctionCallback, ConsumerCallback {
    override fun accept(t: Any?) {
        function.invoke(t)
    }

    /**
     * A null or non-Boolean result from the function throws here.
     */
    override fun test(t: Any?): Boolean {
        return function.invoke(t) as Boolean
    }

    /**
     * A null result passes through. Any other result that is not an ObservableResult throws
     * ClassCastException.
     */
    override fun apply(t: Any?): Any? {
        return function.invoke(t) as ObservableResult?
    }
}
