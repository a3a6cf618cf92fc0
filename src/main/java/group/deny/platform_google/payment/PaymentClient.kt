/*
 * Implements PaymentService for Google Play billing by routing calls through a
 * PaymentDelegateFragment attached to the given FragmentManager. That fragment is looked up or
 * created on first access of delegateFragment. It holds the view model, billing client and
 * listener that the other methods use. launchPurchaseFlow can only start a purchase for a SKU
 * already present in the view model's skuDetailsMap; any other SKU is reported to the listener as
 * an unknown error.
 */
package group.deny.platform_google.payment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager as p
import com.android.billingclient.api.ConsumeParams
import io.reactivex.Observable
import group.deny.platform_api.payment.model.ActionStatus
import kotlinx.coroutines.runBlocking
import platform.payment.api.billing.PaymentListener
import platform.payment.api.billing.PaymentService
import platform.payment.api.billing.model.PaymentResultModel
import platform.payment.api.billing.model.SkuDetailsModel
import platform.payment.google.billing.SkuListSource

class PaymentClient(
    private val fragmentManager: p,
    private val paymentListener: PaymentListener
) : PaymentService {

    override val platformName = "googleplay"

    /**
     * Reuses a fragment already registered under the tag, so one delegate serves the
     * FragmentManager; the listener is set again on whichever fragment is used.
     */
    val delegateFragment: PaymentDelegateFragment by lazy {
        var fragment =
            fragmentManager.findFragmentByTag("PaymentDelegateFragmentGoogle")
        if (fragment == null) {
            runBlocking {
                fragment = PaymentDelegateFragment().apply {
                    val args = Bundle()
                    arguments = args
                }
                val transaction = fragmentManager.beginTransaction()
                // Container id 0 adds the fragment without a view, and committing now makes it
                // attached and findable by tag at once, even after state has been saved.
                transaction.add(
                    0,
                    fragment!!,
                    "PaymentDelegateFragmentGoogle"
                )
                transaction.commitNowAllowingStateLoss()
            }
        }
        (fragment as? PaymentDelegateFragment)?.apply {
            listener = null
            listener = paymentListener
        }
        // Throws ClassCastException if the tag belongs to a fragment of another type.
        fragment as PaymentDelegateFragment
    }

    /**
     * Touching delegateFragment here creates and attaches the fragment first if it does not exist
     * yet.
     */
    override fun initBilling() {
        delegateFragment.viewModel.startConnection()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        System.out

        /*nothing for google*/
    }

    override fun release() {
    }

    override fun observeReady(): Observable<Boolean> =
        delegateFragment.viewModel.ready

    override fun querySkuDetails(
        skuIds: List<String>,
        type: Int
    ): Observable<List<SkuDetailsModel>> {
        // Each emitted list is wrapped in a SkuListSource; delayErrors false ends the stream on
        // the first error, and Int.MAX_VALUE leaves inner sources unbounded.
        return delegateFragment.viewModel.fetchSkuDetailFromGoogle(skuIds, type)
            .flatMap({ list ->

                Observable.just(SkuListSource(list))

            }, false, Int.MAX_VALUE)
    }

    override fun launchPurchaseFlow(skuId: String, type: Int, orderId: String) {
        delegateFragment.also {
            val skuDetails = it.viewModel.skuDetailsMap[skuId]
            if (skuDetails != null) it.launchBillingFlow(skuDetails)
            // Checked again after the launch attempt, so an unknown SKU yields one UNKNOWN_ERROR
            // result and no billing flow.
            if (it.viewModel.skuDetailsMap[skuId] == null) {
                it.listener?.completePurchase(
                    PaymentResultModel(
                        ActionStatus.UNKNOWN_ERROR, skuId, null
                    )
                )
            }
        }
    }

    override fun consumePurchase(purchaseToken: String, skuId: String) {
        delegateFragment.also {
            // Recorded on the fragment before consumeAsync, which reports its result to that same
            // fragment as listener.
            it.pendingSkuId = skuId
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            it.billingClient.consumeAsync(
                params,
                it
            )
        }
    }
}
