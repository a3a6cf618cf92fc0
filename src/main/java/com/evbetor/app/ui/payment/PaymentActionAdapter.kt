package com.evbetor.app.ui.payment

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import result.LoadResult

/**
 * Adapts a Kotlin function to the reactive callbacks; [switch] tells the call sites apart:
 * 0, 1: PaymentFragment.ensureSubscribe
 * 2, 3: PaymentViewModel.completeOrderAction
 * 4: PaymentViewModel.fetchProductList
 * 19, 21: PaymentViewModel.createOrder
 */
class PaymentActionAdapter(private val switch: Int, private val delegate: Function1<Any?, Any?>) : Consumer<Any?>, Function<Any?, Any?> {

    /**
     * accept ignores switch and always calls the delegate.
     */
    override fun accept(value: Any?) {
        delegate.invoke(value)
    }

    override fun apply(value: Any): Any? {
        return when (switch) {
            // Codes 2, 3 and 4 return the result uncast. Others cast it: 15 to List, 25 to
            // the payload text, the rest to LoadResult. Null passes; a mismatched type throws.
            2, 3, 4 -> delegate.invoke(value)
            15 -> delegate.invoke(value) as List<*>?
            16 -> delegate.invoke(value) as LoadResult<*>?
            19 -> delegate.invoke(value) as LoadResult<*>?
            25 -> delegate.invoke(value) as String?
            26 -> delegate.invoke(value) as LoadResult<*>?
            else -> delegate.invoke(value) as LoadResult<*>?
        }
    }
}
