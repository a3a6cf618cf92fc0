/*
 * ViewModelProvider factory that builds a ReaderPaymentDialogViewModel from its key, platforms and
 * client map. A request for any class that ReaderPaymentDialogViewModel is not a subtype of throws
 * IllegalArgumentException.
 */
package app.framework.common.ui.reader_group.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing.PaymentClient

class PaymentViewModelFactory(
    val key: String,
    val platforms: List<String>,
    val paymentClients: Map<String, PaymentClient>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ReaderPaymentDialogViewModel::class.java)) {
            ReaderPaymentDialogViewModel(key, platforms, paymentClients) as T
        } else {
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
