package com.evbetor.app.ui.account.email

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Adapts a Kotlin function to the Rx callback interfaces; every type forwards to handler.
class Function1Adapter(val type: Int, val handler: (Any?) -> Any?) : Consumer<Any?>,
    Function<Any, SingleSource<*>?> {
    override fun accept(value: Any?) {
        handler(value)
    }

    /**
     * A non-null handler result that is not a SingleSource<*> throws ClassCastException here.
     */
    override fun apply(value: Any): SingleSource<*>? {
        return handler(value) as SingleSource<*>?
    }
}
