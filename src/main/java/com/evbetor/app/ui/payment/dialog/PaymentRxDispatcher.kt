/*
 * Adapts one Kotlin lambda to both the RxJava Consumer and Function interfaces, so a single block
 * can act as a callback or a mapping step.
 */
package com.evbetor.app.ui.payment.dialog

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Every kind forwards the value to [block].
class PaymentRxDispatcher(val kind: Int, val block: Function1<Any?, Any?>) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(it: Any?) {
        block.invoke(it)
    }

    override fun apply(param: Any): Any? = block.invoke(param)
}
