/*
 * Wraps one lambda so it can serve as an RxJava Consumer, Function or Predicate. Kind matters only
 * in apply.
 */
package com.evbetor.app.ui.account.bind

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.CompletableSource
import state.LoadResult

class FunctionWrapper(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : Consumer<Any?>,
    Function<Any?, Any>,
    Predicate<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            // Kind 12 expects an CompletableSource. Any other kind expects a LoadResult.
            12 -> function.invoke(t) as CompletableSource
            else -> function.invoke(t) as LoadResult<Any?>
        }
    }

    override fun test(t: Any): Boolean {
        // A null or non-Boolean result throws instead of returning false.
        return function.invoke(t) as Boolean
    }
}
