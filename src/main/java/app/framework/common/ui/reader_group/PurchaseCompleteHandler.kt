/*
 * Submits each completed store purchase for verification. A non-empty list shows a finishing
 * dialog that touching outside cannot close. Each order raises fragment.pendingOrderCount, the
 * counter that PurchaseResultHandler decrements once per success or error, closing the dialog at
 * zero.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import billing.CompleteOrder
import app.bookstore.model.CreateOrderResult

internal class PurchaseCompleteHandler(private val fragment: WelvaNoFragment) : (List<CreateOrderResult>) -> Unit {

    override fun invoke(result: List<CreateOrderResult>) {
        result.toString()
        // An empty list shows no dialog and sends nothing.
        if (result.isNotEmpty()) {
            fragment.mLoadingDialog.message =
                fragment.getString(R.string.dialog_text_finish_purchase)
            fragment.mLoadingDialog.setCanceledOnTouchOutside(false)
            fragment.mLoadingDialog.show()
        }
        for (order in result) {
            // Each order is counted before its request is made, so the counter covers every order
            // in flight.
            fragment.pendingOrderCount.getAndIncrement()
            val status = order.status
            fragment.paymentViewModel.verifyOrder(
                CompleteOrder(
                    fragment.requireContext().packageName,
                    order.sku,
                    order.purchaseToken,
                    order.orderId,
                    status
                )
            )
        }
    }
}
