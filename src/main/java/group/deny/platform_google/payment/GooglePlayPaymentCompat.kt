package group.deny.platform_google.payment

import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.SkuType
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import payment.model.PurchaseInfo
import payment.model.PurchaseResult
import payment.model.SkuItem
import sku.SkuQuery

/**
 * The Google Play side of GooglePlayPayment, on the store's billing client: product look-ups, the
 * purchase flow, finishing (consuming) bought products and restoring the unfinished ones. Results go
 * to the listener set with setListener.
 */
class GooglePlayPaymentCompat(val billingClient: BillingClient, private val queryMode: Int = 0) : GooglePaymentController {
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var listener: PaymentListener? = null
    private var billingReady = false

    /** The store's details of the products looked up so far, by product id. */
    val productDetails = LinkedHashMap<String, ProductDetails>()

    override fun setListener(paymentListener: PaymentListener?) {
        listener = paymentListener
    }

    /**
     * productList holds SkuQuery items; the answer is a list of SkuItem (products the store knows).
     * Query mode 0 looks them up through coroutines, any other through the store's callback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun querySkuDetails(productList: ArrayList<Any?>, productType: Int): Observable<Any?> =
        Observable.create(ProductQueryTask(queryMode, productList, this))

    suspend fun queryProductDetails(skus: List<*>): List<SkuItem> {
        val details = billingClient.querySkuItemsSkuProducts(skus.map { it as SkuQuery })
        details.forEach { productDetails[it.productId] = it }
        return details.map { d ->
            val offer = d.oneTimePurchaseOfferDetails
            SkuItem(d.productId, offer?.priceCurrencyCode ?: "", offer?.formattedPrice ?: "", offer?.priceAmountMicros ?: 0L)
        }
    }

    /**
     * Opens the store's purchase of the product for the user (uid, the server's order ties to it). A
     * product the store doesn't sell is reported as an error.
     */
    override fun launchPurchaseFlow(fragment: Fragment, productId: String, productType: SkuType, uid: String) {
        scope.launch {
            val details = productDetails[productId]
                ?: billingClient.querySkuProducts(listOf(SkuQuery(productId, productType))).firstOrNull()
            if (details == null || !fragment.isAdded) {
                listener?.onPurchaseUpdated(PurchaseResult(ActionStatus.UNKNOWN_ERROR, productId, errorMsg = "This product is not for sale."))
                return@launch
            }
            productDetails[productId] = details
            val params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                .setObfuscatedAccountId(uid)
                .build()
            val result = billingClient.launchBillingFlow(fragment.requireActivity(), params)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                onPurchasesUpdated(result, listOf<Purchase>())
            }
        }
    }

    /** One result per bought product; a failure is reported once, for the first product or none. */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Any?>) {
        val purchases = list.filterIsInstance<Purchase>()
        val sku = purchases.firstOrNull()?.products?.firstOrNull() ?: ""
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases.forEach { purchase ->
                listener?.onPurchaseUpdated(PurchaseResult(ActionStatus.PurchaseSkuCompleted, purchase.products.first(), purchase.toPurchaseInfo()))
            }
            BillingClient.BillingResponseCode.USER_CANCELED ->
                listener?.onPurchaseUpdated(PurchaseResult(ActionStatus.PurchaseFailedCancelled, sku))
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                listener?.onPurchaseUpdated(PurchaseResult(ActionStatus.PurchaseFailOwnershipAlreadyExit, sku))
            else -> listener?.onPurchaseUpdated(
                PurchaseResult(ActionStatus.UNKNOWN_ERROR, sku, errorMsg = billingResult.debugMessage.ifEmpty { null },
                    errorCode = billingResult.responseCode.toString())
            )
        }
    }

    /** Consumes the purchase with this token; done, the listener hears PurchasingComplete. */
    override fun acknowledgePurchase(orderId: String, productId: String) {
        scope.launch {
            val result = billingClient.consumePurchaseTokenResult(ConsumeParams.newBuilder().setPurchaseToken(orderId).build())
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                listener?.onPurchaseUpdated(PurchaseResult(ActionStatus.PurchasingComplete, productId))
            } else {
                listener?.onPurchaseError(payment.model.ConsumeResult(ActionStatus.UNKNOWN_ERROR, productId))
            }
        }
    }

    override fun setBillingReady(isReady: Boolean) {
        billingReady = isReady
    }

    /** Restores: the bought products not yet consumed go to the listener (an empty list when none). */
    override fun release() {
        scope.launch {
            val result = billingClient.restorePurchasesResult(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            )
            val owned = (result.purchasesList ?: emptyList()).filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            listener?.onSkuDetailsLoaded(owned.map { it.toPurchaseInfo() })
        }
    }

    override fun onDestroy() {
        scope.cancel()
    }

    private fun Purchase.toPurchaseInfo() = PurchaseInfo(
        products.first(), purchaseToken, accountIdentifiers?.obfuscatedAccountId ?: orderId ?: "", isAcknowledged
    )
}
