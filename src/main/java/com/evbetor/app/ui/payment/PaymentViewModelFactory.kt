/*
 * Builds the PaymentViewModel for a ViewModelProvider, handing it the source, platforms and
 * payment clients this factory holds.
 */
package com.evbetor.app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing.PaymentClient

class PaymentViewModelFactory(
    val source: String?,
    val platforms: List<*>,
    val paymentClients: Map<String, PaymentClient>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is PaymentViewModel or one of its supertypes, such as ViewModel;
        // any other class is refused below.
        if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
            return PaymentViewModel(
                source = source,
                platforms = platforms,
                paymentClients = paymentClients
            ) as T
        }
        throw IllegalArgumentException("No such ViewModel.")
    }
}
