package com.evbetor.app.ui.bookdetail

import io.reactivex.CompletableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Shared adapter for wrapped lambdas; every kind forwards to the same function.
class Function1Adapter(val kind: Int, val function: Function1<Any?, Any?>) : Predicate<Any?>, Function<Any?, Any?>, Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }

    /**
     * A null or non-Boolean result from the function throws here.
     */
    override fun test(t: Any): Boolean {
        return function.invoke(t) as Boolean
    }

    /**
     * A null result passes through. Any other result that is not an CompletableSource throws
     * ClassCastException.
     */
    override fun apply(t: Any): Any? {
        return function.invoke(t) as CompletableSource?
    }
}
