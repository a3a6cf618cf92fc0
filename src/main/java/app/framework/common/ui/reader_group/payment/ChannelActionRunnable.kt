/*
 * An RxJava Action that, when run, asks one view model's repository to update the order status for
 * a SKU and payment channel. The integer type picks which view model class is used.
 */
package app.framework.common.ui.reader_group.payment

import androidx.lifecycle.ViewModel
import com.evbetor.app.ui.payment.dialog.PaymentDialogViewModel
import com.evbetor.app.ui.payment.PaymentViewModel
import io.reactivex.functions.Action

class ChannelActionRunnable(
    val viewModel: ViewModel,
    val skuId: String,
    val channel: String,
    val type: Int
) : Action {

    override fun run() {
        // Type 0 casts to ReaderPaymentDialogViewModel, type 1 to PaymentViewModel, and any other
        // value to PaymentDialogViewModel; a view model of another class makes the cast throw
        // ClassCastException.
        when (type) {
            0 -> {
                (viewModel as ReaderPaymentDialogViewModel).orderRepository.updateOrderStatus(
                    skuId,
                    channel
                )
            }
            1 -> {
                (viewModel as PaymentViewModel).repository.updateOrderStatus(
                    skuId,
                    channel
                )
            }
            else -> {
                (viewModel as PaymentDialogViewModel).paymentRepository.updateOrderStatus(
                    skuId,
                    channel
                )
            }
        }
    }
}
