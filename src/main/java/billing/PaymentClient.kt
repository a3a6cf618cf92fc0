package billing

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import io.reactivex.Observable

/**
 * A store's billing client (Google Play): it follows its screen's lifecycle, tells when the store
 * is connected, buys a product for a server order, finishes (consumes) a bought one and restores
 * unfinished purchases. Results go to the screen's PaymentListener.
 */
abstract class PaymentClient : DefaultLifecycleObserver {
    /** The platform this client pays through, as the server names it ("googleplay"). */
    abstract val platform: String

    /** The payment channel the server is told about. */
    open val channel: String get() = platform

    /** Emits true once the store is connected. */
    abstract fun ready(): Observable<Boolean>

    /** Starts the store's purchase of skuId for the server's order (orderId). */
    abstract fun purchase(fragment: Fragment, skuId: String, orderId: String)

    /** Finishes a purchase the server accepted, so it can be bought again. */
    abstract fun consumePurchase(purchaseToken: String, skuId: String)

    /** Looks for purchases that were paid but not finished, and reports them to the listener. */
    abstract fun restore()

    /** The store's details (its own price) of the products; a store that tells none answers an empty list. */
    open fun querySkuDetails(skuIds: List<String>): Observable<List<payment.model.SkuItem>> = Observable.just(emptyList())

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
