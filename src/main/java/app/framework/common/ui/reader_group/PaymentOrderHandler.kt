/*
 * Reacts to each state of creating a payment order. Loading shows the purchasing dialog. Success
 * dismisses the dialog and starts payment for the returned order. An error dismisses it and shows
 * the mapped error message. The fragment's mPlatform decides whether payment runs through a
 * registered in-app client or through a routed payment page.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import app.tasks.AppPreferences
import loadstate.ErrorState
import loadstate.LoadResult
import loadstate.LoadingState2
import loadstate.SuccessState
import app.bookstore.model.CreateOrderResult
import router.UrlRouter

internal class PaymentOrderHandler(private val fragment: WelvaNoFragment) : (LoadResult<*>) -> Unit {

    override fun invoke(result: LoadResult<*>) {
        val state = result.state
        // Loading and success are compared by equality, while errors are matched by type so their
        // code and message can be read.
        if (state == LoadingState2) {
            fragment.mLoadingDialog.message =
                fragment.getString(R.string.dialog_text_purchasing)
            fragment.mLoadingDialog.show()
        } else if (state == SuccessState) {
            // A success with null data does nothing, and the dialog stays up because it is
            // dismissed only once an order is present.
            val order = result.data as CreateOrderResult?
            if (order != null) {
                fragment.mLoadingDialog.dismiss()
                fragment.paymentClients[fragment.mPlatform].toString()
                // Only these two platforms pay through an in-app client looked up by platform
                // name, and nothing is paid if none is registered. Every other platform opens the
                // order's payment page (its payload).
                if (fragment.mPlatform == "huawei" || fragment.mPlatform == "googleplay") {
                    val paymentClient = fragment.paymentClients[fragment.mPlatform]
                    if (paymentClient != null) {
                        // The fragment hosts the purchase, which is keyed by the order's skuId and
                        // orderId.
                        paymentClient.purchase(fragment, order.skuId, order.orderId)
                    }
                } else {
                    UrlRouter.open(fragment.requireContext(), order.payload, null, 12)
                }
            }
        } else if (state is ErrorState) {
            // Dismissing first means the error toast never appears under the purchasing dialog.
            fragment.mLoadingDialog.dismiss()
            com.evbetor.app.util.AppUtils.showToast(
                fragment.requireContext(),
                AppPreferences.getErrorMessage(
                    fragment.requireContext(),
                    state.message,
                    state.code
                )
            )
        }
    }
}
