package group.deny.platform_google.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import group.deny.platform_api.payment.SkuType
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import io.reactivex.schedulers.Schedulers
import payment.model.ConsumeResult
import payment.model.PurchaseInfo
import payment.model.SkuItem
import sku.SkuQuery
import java.util.concurrent.ConcurrentHashMap

/**
 * The Google Play connection of PaymentDelegateFragment: tells when the store is ready, restores
 * the bought products and subscriptions once connected and looks up the products to buy.
 */
class PaymentViewModel(private val billingClient: BillingClient) : ViewModel(), BillingClientStateListener {
    val ready: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val restorePurchaseInfoList: PublishSubject<List<PurchaseInfo>> = PublishSubject.create()
    val restoreSubsPurchaseInfoList: PublishSubject<List<PurchaseInfo>> = PublishSubject.create()
    val acknowledgeResult: PublishSubject<ConsumeResult> = PublishSubject.create()

    /** The store's details of the products looked up so far, by product id. */
    val skuDetailsMap: MutableMap<String, ProductDetails> = ConcurrentHashMap()

    fun startConnection() {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val ok = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        ready.onNext(ok)
        if (ok) restorePurchases()
    }

    override fun onBillingServiceDisconnected() {
        ready.onNext(false)
    }

    /** type 1 looks up subscriptions, any other one-time products. */
    fun fetchSkuDetailFromGoogle(skuIds: List<String>, type: Int): Observable<List<SkuItem>> = Observable.fromCallable {
        val skuType = if (type == 1) SkuType.SUBSCRIPTION else SkuType.CONSUMABLE
        val details = runBlocking { billingClient.querySkuProducts(skuIds.map { SkuQuery(it, skuType) }) }
        details.map { d ->
            skuDetailsMap[d.productId] = d
            val offer = d.oneTimePurchaseOfferDetails
            SkuItem(d.productId, offer?.priceCurrencyCode ?: "", offer?.formattedPrice ?: "", offer?.priceAmountMicros ?: 0L)
        }
    }.subscribeOn(Schedulers.io())

    /** Bought products go to restorePurchaseInfoList; subscriptions not yet confirmed are acknowledged. */
    private fun restorePurchases() {
        viewModelScope.launch {
            restorePurchaseInfoList.onNext(queryPurchases(BillingClient.ProductType.INAPP).map { it.toPurchaseInfo() })
            val subs = queryPurchases(BillingClient.ProductType.SUBS)
            restoreSubsPurchaseInfoList.onNext(subs.map { it.toPurchaseInfo() })
            subs.filter { !it.isAcknowledged }.forEach { purchase ->
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { result ->
                    val status = if (result.responseCode == BillingClient.BillingResponseCode.OK) ActionStatus.SUCCESS else ActionStatus.UNKNOWN_ERROR
                    acknowledgeResult.onNext(ConsumeResult(status, purchase.sku))
                }
            }
        }
    }

    private suspend fun queryPurchases(type: String): List<Purchase> {
        val result = billingClient.restorePurchasesResult(QueryPurchasesParams.newBuilder().setProductType(type).build())
        return (result.purchasesList ?: emptyList()).filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }

    private fun Purchase.toPurchaseInfo() =
        PurchaseInfo(sku, purchaseToken, accountIdentifiers?.obfuscatedAccountId ?: orderId ?: "", isAcknowledged)

    override fun onCleared() {
        billingClient.endConnection()
    }

    class Factory(private val billingClient: BillingClient) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
                return PaymentViewModel(billingClient) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
