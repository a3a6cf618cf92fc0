/*
 * Turns a click into a payment action for the product in the shared reference, reading the
 * auto-unlock switch and the balance at click time.
 */
package app.framework.common.ui.reader_group.extra

import android.view.View
import action.PaymentClickAction
import app.binding.ProductPaymentBinding
import kotlin.jvm.internal.Ref
import app.bookstore.model.ProductItem
import app.chapter.state.ReaderPaymentData
import app.bookstore.model.PaymentChannel

class ReaderPaymentClickListener(
    @JvmField val payProductRef: Ref.ObjectRef<ProductItem?>,
    @JvmField val paymentClick: PaymentClickAction,
    @JvmField val binding: ProductPaymentBinding,
    @JvmField val stateHolder: Any,
    @JvmField val paymentChannelRef: Ref.ObjectRef<PaymentChannel?>,
    @JvmField val currentPlatformRef: Ref.ObjectRef<String?>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val product = payProductRef.element
        // Clicks do nothing until a product has been placed in the reference.
        if (product != null) {
            // The balance flag is false when there is no balance and true only for balance type 4.
            paymentClick(
                13,
                product,
                binding.autoUnlock.isChecked,
                (stateHolder as ReaderPaymentData).balance?.let { balance ->
                    balance.type == 4
                } ?: false,
                paymentChannelRef.element,
                currentPlatformRef.element ?: ""
            )
        }
    }
}
