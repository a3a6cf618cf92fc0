/*
 * Builds the payment dialog's view model from the values the dialog was opened with, handing each
 * constructor argument on in the same order; userId becomes the view model's source.
 */
package com.evbetor.app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing.PaymentClient

class PaymentDialogViewModelFactory(
    private val paymentClients: Map<String, PaymentClient>,
    private val userId: String?,
    private val platforms: List<String>,
    private val skuId: String,
    private val orderType: Int,
    private val price: String,
    private val currencyCode: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because of isAssignableFrom, a request for PaymentDialogViewModel or any supertype of
        // it, such as ViewModel itself, gets a new PaymentDialogViewModel.
        if (modelClass.isAssignableFrom(PaymentDialogViewModel::class.java)) {
            return PaymentDialogViewModel(
                paymentClients,
                userId,
                platforms,
                skuId,
                orderType,
                price,
                currencyCode,
            ) as T
        } else {
            // Any other requested class is refused with an exception.
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
