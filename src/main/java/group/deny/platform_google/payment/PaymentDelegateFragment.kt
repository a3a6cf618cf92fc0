/*
 * Bridges the Play Billing client to a PaymentListener. It builds one BillingClient that reports
 * purchase updates back to this fragment and hands that client to a PaymentViewModel. It also
 * relays the view model's restore and acknowledge streams to the listener on the main thread. Both
 * store updates and failed launches pass through onPurchasesUpdated, which maps each response code
 * to a PurchaseResult with an ActionStatus and, for errors, a localized message. Consume responses
 * are reported against pendingSkuId, so it must be set before that response arrives. The
 * subscriptions live until onDestroy disposes them and drops the listener.
 */
package group.deny.platform_google.payment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import platform.payment.api.billing.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import payment.model.ConsumeResult
import payment.model.PurchaseInfo
import payment.model.PurchaseResult
import and.legendnovel.app.R
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PaymentDelegateFragment : Fragment(), PurchasesUpdatedListener,
    ConsumeResponseListener {
    /**
     * Read only by onConsumeResponse; while it is null, consume responses are dropped without
     * telling the listener.
     */
    var pendingSkuId: String? = null

    /**
     * Every callback goes through a safe call, so outcomes arriving while this is null, or after
     * onDestroy, are silently lost.
     */
    var listener: PaymentListener? = null

    /**
     * Holds the three view-model subscriptions made in onCreate, which are disposed together in
     * onDestroy.
     */
    private val disposable by lazy { CompositeDisposable() }

    /**
     * Lazy because requireContext() throws before the fragment is attached, so the first access
     * must come after attach; setListener(this) routes every purchase update on this client to
     * onPurchasesUpdated.
     */
    internal val billingClient by lazy {
        BillingClient.newBuilder(requireContext())
            .setListener(this)
            .build()
    }

    internal val viewModel by lazy {
        // The factory receives the same billingClient, so the view model and this fragment work
        // through one client.
        ViewModelProvider(this, PaymentViewModel.Factory(billingClient)
        ).get(PaymentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment object, with its lazy client and subscriptions, across configuration
        // changes instead of recreating it.
        retainInstance = true
        // observeOn moves delivery to the main thread, so listener callbacks run there whichever
        // thread the view model emits on.
        viewModel.restorePurchaseInfoList
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                listener?.onRestorePurchases(it)
            }
            .subscribe()
            .also {
                disposable.add(it)
            }
        viewModel.acknowledgeResult
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                listener?.onAcknowledgeResult(it)
            }
            .subscribe()
            .also {
                disposable.add(it)
            }
        viewModel.restoreSubsPurchaseInfoList
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                listener?.onRestoreSubsPurchases(it)
            }
            .subscribe()
            .also {
                disposable.add(it)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposing first stops further emissions before the listener reference is cleared.
        disposable.dispose()
        listener = null
        super.onDestroy()
    }

    /**
     * Error branches report only the first purchase's sku, or "" when the list is null or empty;
     * for example, USER_CANCELED with a null list gives PurchaseResult(USER_CANCEL, "").
     */
    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        when (result.responseCode) {
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                if (list.isNullOrEmpty()) {
                    listener?.onPurchaseResult(PurchaseResult(ActionStatus.UNKNOWN_ERROR, "", errorMsg = getString(R.string.google_dialog_text_error_low_api)))
                    return
                }
                listener?.onPurchaseResult(PurchaseResult(ActionStatus.UNKNOWN_ERROR,
                    list[0].sku, errorMsg = getString(R.string.google_dialog_text_error_low_api)))
                return
            }
            // These three codes share one message, shown whether or not purchases came with the
            // result.
            BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.BILLING_UNAVAILABLE -> {
                if (list.isNullOrEmpty()) {
                    listener?.onPurchaseResult(PurchaseResult(ActionStatus.UNKNOWN_ERROR, "", errorMsg = getString(R.string.google_dialog_text_error_unavailable)))
                    return
                }
                listener?.onPurchaseResult(PurchaseResult(ActionStatus.UNKNOWN_ERROR,
                    list[0].sku, errorMsg = getString(R.string.google_dialog_text_error_unavailable)))
                return
            }
            BillingResponseCode.OK -> {
                // Each purchase in an OK list yields its own SUCCESS result; a null list calls
                // onNoPurchases, while an empty list reports nothing.
                list?.let { purchase ->
                    purchase.forEach {
                        val subId = it.sku
                        val purchaseToken = it.purchaseToken
                        // Falls back to the order id when no obfuscated account id was attached
                        val accountId = it.accountIdentifiers?.obfuscatedAccountId
                            ?: it.orderId
                        val getPurchaseInfo = PurchaseInfo(subId, purchaseToken, accountId ?: "", it.isAcknowledged)
                        listener?.onPurchaseResult(PurchaseResult(ActionStatus.SUCCESS,
                            it.sku, getPurchaseInfo))
                    }
                } ?: listener?.onNoPurchases()
            }
            BillingResponseCode.USER_CANCELED -> {
                if (list.isNullOrEmpty()) {
                    listener?.onPurchaseResult(PurchaseResult(ActionStatus.USER_CANCEL, ""))
                    return
                }
                listener?.onPurchaseResult(PurchaseResult(ActionStatus.USER_CANCEL, list[0].sku))
                return
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                if (list.isNullOrEmpty()) {
                    listener?.onPurchaseResult(PurchaseResult(ActionStatus.PRODUCT_OWNED, ""))
                    return
                }
                listener?.onPurchaseResult(PurchaseResult(ActionStatus.PRODUCT_OWNED, list[0].sku))
                return
            }
            else -> {
                // Any response code not matched above, such as ERROR or DEVELOPER_ERROR, ends here
                // with the generic message.
                if (list.isNullOrEmpty()) {
                    listener?.onPurchaseResult(PurchaseResult(ActionStatus.UNKNOWN_ERROR, "", errorMsg = getString(R.string.google_dialog_text_error_other)))
                    return
                }
                listener?.onPurchaseResult(PurchaseResult(ActionStatus.UNKNOWN_ERROR,
                    list[0].sku, errorMsg = getString(R.string.google_dialog_text_error_other)))
                return
            }
        }
    }

    /** Opens the store's purchase of the product; a flow that cannot start is reported as its result. */
    fun launchBillingFlow(details: ProductDetails) {
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
            .build()
        // requireActivity() throws if the fragment is detached; an OK result only means the flow
        // started, and the outcome later arrives through the client's listener.
        val result = billingClient.launchBillingFlow(requireActivity(), params)
        if (result.responseCode != BillingResponseCode.OK) {
            // The list is null here, so the matching branch reports the failure with sku "".
            onPurchasesUpdated(result, null)
        }
    }

    companion object {
        const val requestCode = 0
    }

    /**
     * Both branches report pendingSkuId rather than the purchaseToken; the response code decides
     * only between SUCCESS and UNKNOWN_ERROR.
     */
    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        if (result.responseCode == BillingResponseCode.OK) {
            pendingSkuId?.let { listener?.onConsumeResult(ConsumeResult(ActionStatus.SUCCESS, it)) }
        } else {
            pendingSkuId?.let {
                listener?.onConsumeResult(ConsumeResult(ActionStatus.UNKNOWN_ERROR, it))
            }
        }
    }

}
