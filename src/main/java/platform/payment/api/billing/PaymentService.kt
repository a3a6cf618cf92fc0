package platform.payment.api.billing

import android.content.Intent
import io.reactivex.Observable
import platform.payment.api.billing.model.SkuDetailsModel

/** A store payment client: connects, looks up products, buys and finishes them. */
interface PaymentService {
    /** The platform this client pays through, as the server names it. */
    val platformName: String

    fun initBilling()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun release()

    /** Emits whether the store is connected. */
    fun observeReady(): Observable<Boolean>

    /** The store's details of the products (type: 0 one-time products, 1 subscriptions). */
    fun querySkuDetails(skuIds: List<String>, type: Int): Observable<List<SkuDetailsModel>>

    fun launchPurchaseFlow(skuId: String, type: Int, orderId: String)

    fun consumePurchase(purchaseToken: String, skuId: String)
}
