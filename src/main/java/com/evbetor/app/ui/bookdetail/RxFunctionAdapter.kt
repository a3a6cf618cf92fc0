package com.evbetor.app.ui.bookdetail

import functions.ConsumerCallback
import functions.FunctionCallback
import functions.RxPredicate
import streams.StreamSource

// Bridges a Kotlin function to the Rx callback interfaces; kind selects the result type of apply.
class RxFunctionAdapter(val kind: Int, val callback: (Any?) -> Any?) :
    FunctionCallback<Any, Any>, ConsumerCallback<Any>, RxPredicate<Any> {
    override fun accept(p0: Any?) {
        callback.invoke(p0)
    }

    override fun apply(t: Any): Any? {
        // Kind 0 casts the result to StreamSource and any other kind casts to String. A callback
        // returning something else throws ClassCastException.
        return when (kind) {
            0 -> callback.invoke(t) as StreamSource?
            else -> callback.invoke(t) as String?
        }
    }

    override fun test(t: Any): Boolean {
        // The callback must return a non-null Boolean, or the cast throws.
        return callback.invoke(t) as Boolean
    }
}
