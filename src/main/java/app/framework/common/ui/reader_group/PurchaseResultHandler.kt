/*
 * Handles the outcome of verifying a purchase. Each success with a known platform, and each error,
 * decrements the fragment's shared pendingOrderCount. PurchaseCompleteHandler raises that counter
 * once per submitted order. The purchase is broadcast, consumed, reported and tracked, but only
 * the response that brings the count to zero dismisses the dialog and shows the final feedback.
 * The purchasing dialog stays up until then.
 */
package app.framework.common.ui.reader_group

import android.content.Intent
import and.legendnovel.app.R
import analytics.Analytics
import broadcast.LocalBroadcastHelper
import com.evbetor.app.view.RechargeSuccessDialog
import app.tasks.AppPreferences
import loadstate.ErrorState
import loadstate.LoadResult
import loadstate.LoadingState2
import loadstate.SuccessState
import app.bookstore.model.PurchaseResponse
import payment.model.SubProduct

internal class PurchaseResultHandler(private val fragment: WelvaNoFragment) : (LoadResult<*>) -> Unit {

    override fun invoke(result: LoadResult<*>) {
        val state = result.state
        if (state == LoadingState2) {
            fragment.mLoadingDialog.message =
                fragment.getString(R.string.dialog_text_purchasing)
            fragment.mLoadingDialog.show()
        } else {
            // The counter is shared with the completion handler and updated atomically, because
            // results can arrive one per order.
            val pending = fragment.pendingOrderCount
            if (state == SuccessState) {
                val response = result.data as PurchaseResponse?
                if (response != null) {
                    // A null response, or a platform with no registered client, skips everything
                    // below, including the counter decrement.
                    val client = fragment.paymentClients.value[response.platform]
                    if (client != null) {
                        val message = response.message
                        val code = response.code
                        // A non-200 code is shown to the user at once but does not stop the
                        // broadcast or the consume below.
                        if (code != 200) {
                            com.evbetor.app.util.AppUtils.showToast(
                                fragment.requireContext(),
                                message
                            )
                        }
                        val sku = response.sku
                        LocalBroadcastHelper.getInstance(fragment.requireContext().applicationContext)
                            .sendBroadcast(
                                Intent(
                                    "elritix.intent.action.H5_PURCHASE_SUCCESS"
                                ).putExtra("sku", sku)
                            )
                        // The purchase is consumed for any code, so a non-200 response still
                        // consumes its token.
                        client.consume(response.purchaseToken, sku)
                        if (code == 200) {
                            fragment.notifyPurchaseResult(sku, null, true)
                            var subProduct: SubProduct? = null
                            // The first product whose id equals the sku is used, and a sku with no
                            // match reports the purchase but tracks no revenue.
                            for (product in fragment.productList.value) {
                                if (product.id == sku) {
                                    subProduct = product
                                    break
                                }
                            }
                            if (subProduct != null) {
                                // Price is divided by 100 as a float, so a price of 499 is tracked
                                // as 4.99 in the product's currency.
                                Analytics.trackPurchase(
                                    (subProduct.price.toFloat() / 100.0f),
                                    subProduct.currency,
                                    fragment.userId.toString()
                                )
                            }
                        }
                        // With two orders in flight, the first result returns 1 and only updates
                        // the counter. The second returns 0, closes the dialog, broadcasts the pay
                        // result and shows feedback for that last response alone.
                        if (pending.decrementAndGet() == 0) {
                            fragment.mLoadingDialog.dismiss()
                            LocalBroadcastHelper.getInstance(fragment.requireContext())
                                .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                            // Only the final response's recommendation decides between the dialog,
                            // nothing, and a toast.
                            val rechargeInfo = response.dialogRecommend
                            val event = rechargeInfo.event
                            // An event with items opens the success dialog, and an event with no
                            // items shows nothing. No event falls back to a toast of the server
                            // message, unless a non-200 code already showed it above.
                            if (event != null) {
                                if (event.items.isNotEmpty()) {
                                    val rechargeSuccessDialog = RechargeSuccessDialog(
                                        fragment.requireContext(),
                                        fragment.requireContext().getString(R.string.payment_pay_success)
                                    )
                                    rechargeSuccessDialog.render(rechargeInfo)
                                    rechargeSuccessDialog.show()
                                }
                            } else if (code == 200) {
                                com.evbetor.app.util.AppUtils.showToast(
                                    fragment.requireContext(),
                                    message
                                )
                            }
                        }
                    }
                }
            } else if (state is ErrorState) {
                val code = state.code
                // Codes 9130 and 9131 show a fixed string resource instead of the mapped server
                // message.
                if (code != 9130 && code != 9131) {
                    val context = fragment.requireContext()
                    val errorMessage = AppPreferences.getErrorMessage(
                        context,
                        state.message,
                        code
                    )
                    com.evbetor.app.util.AppUtils.showToast(fragment.requireContext(), errorMessage)
                } else {
                    com.evbetor.app.util.AppUtils.showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.google_dialog_text_error_pending)
                    )
                }
                // Errors count as finished orders too, so a failed order cannot keep the dialog
                // open.
                if (pending.decrementAndGet() == 0) {
                    fragment.mLoadingDialog.dismiss()
                }
                // A pending call held by the view model is reported as failed, with the error code
                // as text, so 9130 becomes "9130".
                val pendingCall = fragment.paymentViewModel.pendingOrderCall
                if (pendingCall != null) {
                    fragment.notifyPurchaseResult(pendingCall.sku, code.toString(), false)
                }
            }
        }
    }
}
