package com.evbetor.app.ui.payment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable

/**
 * delegate has two roles: onRefresh needs a PaymentFragment and apply needs a Function1. The wrong
 * type throws ClassCastException only in the call that needs it.
 */
class PaymentCallbackAdapter(private val delegate: Any) : SwipeRefreshLayout.OnRefreshListener, Function<Any?, Any?> {

    override fun onRefresh() {
        val f = delegate as PaymentFragment
        // Drop the running channel request and load the channels again
        f.viewModel.requestPaymentChannels(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        // A null result passes through. A non-null result that is not a SingleSource<*> throws.
        return (delegate as Function1<Any?, Any?>).invoke(value) as SingleSource<*>?
    }
}
