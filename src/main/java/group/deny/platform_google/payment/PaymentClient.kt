package group.deny.platform_google.payment

import android.content.Intent
import android.os.Bundle
import b3.o.d.a
import b3.o.d.p
import f.b.a.a.g
import g3.a.d0.e.d.i_2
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
     * Reuses the fragment already registered under the tag, so every client on this manager shares
     * it. A new one is created and added only if none exists.
     */
    val delegateFragment: PaymentDelegateFragment by lazy {
        var fragment =
            fragmentManager.I("PaymentDelegateFragmentGoogle")
        if (fragment == null) {
            runBlocking {
                fragment = PaymentDelegateFragment().apply {
                    val args = Bundle()
                    arguments = args
                }
                val transaction = a(fragmentManager)
                transaction.g(
                    0,
                    fragment!!,
                    "PaymentDelegateFragmentGoogle",
                    1
                )
                transaction.m()
            }
        }
        (fragment as? PaymentDelegateFragment)?.apply {
            // On first access, a reused fragment is switched to this client's listener.
            listener = null
            listener = paymentListener
        }
        fragment as PaymentDelegateFragment
    }

    override fun initBilling() {
        delegateFragment.viewModel.startConnection()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        System.out

        /*nothing for google*/
    }

    override fun release() {
    }

    override fun observeReady(): g3.a.n<Boolean> =
        delegateFragment.viewModel.ready

    override fun querySkuDetails(
        skuIds: List<String>,
        type: Int
    ): g3.a.n<List<SkuDetailsModel>> {
        // Each fetched list is re-emitted wrapped in a SkuListSource.
        return delegateFragment.viewModel.fetchSkuDetailFromGoogle(skuIds, type)
            .d({ list ->

                i_2(SkuListSource(list))

            }, false, Int.MAX_VALUE)
    }

    override fun launchPurchaseFlow(skuId: String, type: Int, orderId: String) {
        delegateFragment.also {
            val skuDetails = it.viewModel.skuDetailsMap[skuId]
            // The SKU must have been fetched through querySkuDetails first. If it was not, the
            // listener gets UNKNOWN_ERROR instead of a billing flow.
            if (skuDetails != null) it.launchBillingFlow(skuDetails)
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
            // Set before the consume request, which passes the fragment as its callback.
            it.pendingSkuId = skuId
            val params = g()
            params.a = purchaseToken
            it.billingClient.a(
                params,
                it
            )
        }
    }
}
