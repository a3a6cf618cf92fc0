package com.evbetor.app.ui.bookdetail

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.ObservableSource

// Bridges a Kotlin function to the Rx callback interfaces; kind selects the result type of apply.
class RxFunctionAdapter(val kind: Int, val callback: (Any?) -> Any?) :
    Function<Any, Any>, Consumer<Any>, Predicate<Any> {
    override fun accept(p0: Any) {
        callback.invoke(p0)
    }

    override fun apply(t: Any): Any? {
        // Kind 0 casts the result to ObservableSource and any other kind casts to String. A callback
        // returning something else throws ClassCastException.
        return when (kind) {
            0 -> callback.invoke(t) as ObservableSource<*>?
            else -> callback.invoke(t) as String?
        }
    }

    override fun test(t: Any): Boolean {
        // The callback must return a non-null Boolean, or the cast throws.
        return callback.invoke(t) as Boolean
    }
}
