/*
 * Connects an Android billing client to the app's lifecycle, exposes its connection state as a
 * stream, and forwards purchase, consume and listener calls to a controller built in the
 * constructor. onCreate opens the connection, and the setup callbacks push true or false into
 * readySubject. ready() passes only the true values on. After a successful setup, and on each
 * later onStart while the last state is true, the controller is marked not ready and released. The
 * listener is attached to the controller in onStart and setPaymentListener, and detached in onStop
 * and onDestroy, where the connection is also ended and subscriptions cleared.
 */
package group.deny.platform_google.payment

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.SkuType
import billing.PaymentClient

/**
 * Wraps the store's billing client and hands purchase work to a delegate chosen once, at
 * construction. Every call casts the delegate to GooglePaymentController.
 */
class GooglePlayPayment(context: Context) : PaymentClient(), PurchasesUpdatedListener, BillingClientStateListener {
    override val platform: String = "googleplay"

    var retryDelayMillis: Long = 1000

    /**
     * A BehaviorSubject keeps the last state, so late subscribers and onStart can see whether
     * setup last succeeded; it holds no value until the first setup or disconnect callback.
     */
    val readySubject = io.reactivex.subjects.BehaviorSubject.create<Boolean>()
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val mainHandler = Handler(Looper.getMainLooper())
    val billingClient: BillingClient
    val delegate: Any

    init {
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // Registering this object as the listener routes every purchase update from the store to
        // onPurchasesUpdated below.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        // The outcome of this check, held in result, picks the delegate below.
        val result = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        // A successful check selects the product-details controller, which queries through the
        // store's callback, otherwise the compat one is used
        delegate = if (result.responseCode == 0) {
            // Both branches build the same class; only the supported case passes the extra
            // argument 1.
            GooglePlayPaymentCompat(billingClient, 1)
        } else {
            GooglePlayPaymentCompat(billingClient)
        }
    }

    override fun ready(): io.reactivex.Observable<Boolean> {
        val subject = readySubject
        val source = subject.hide()
        val observable = source.hide()
        // Only true values pass, so subscribers wait until setup succeeds and get a cached true
        // replayed at once; a false after a disconnect is dropped rather than signalled.
        return observable.filter { isReady -> isReady }
    }

    override fun consumePurchase(purchaseToken: String, skuId: String) {
        val controller = delegate as GooglePaymentController
        controller.acknowledgePurchase(purchaseToken, skuId)
    }

    override fun onPurchasesUpdated(p0: BillingResult, purchases: MutableList<Purchase>?) {
        val controller = delegate as GooglePaymentController
        // A null list from the store becomes an empty list, so the controller never receives null
        // here.
        controller.onPurchasesUpdated(p0, purchases ?: ArrayList<Any?>())
    }

    override fun purchase(fragment: Fragment, skuId: String, orderId: String) {
        val controller = delegate as GooglePaymentController
        // Every purchase started through this method is flagged consumable, and orderId is passed
        // through unchanged.
        controller.launchPurchaseFlow(fragment, skuId, SkuType.CONSUMABLE, orderId)
    }

    override fun restore() {
        val controller = delegate as GooglePaymentController
        controller.release()
    }

    fun setPaymentListener(paymentListener: PaymentListener) {
        // The listener is kept here as well as forwarded, so onStart can reattach it after onStop
        // has cleared it from the controller.
        this.paymentListener = paymentListener
        val controller = delegate as GooglePaymentController
        controller.setListener(paymentListener)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Because the connection starts here, ready() emits nothing before the owner reaches
        // onCreate; the result arrives in onBillingSetupFinished or onBillingServiceDisconnected.
        billingClient.startConnection(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val controller = delegate as GooglePaymentController
        controller.setListener(paymentListener)
        // value is null before any callback, so this branch runs only when the most recent
        // callback was a successful setup.
        if (readySubject.value == true) {
            controller.setBillingReady(false)
            controller.release()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        val controller = delegate as GooglePaymentController
        controller.setListener(null)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        billingClient.endConnection()
        val controller = delegate as GooglePaymentController
        controller.setListener(null)
        controller.onDestroy()
        disposables.clear()
    }

    override fun onBillingServiceDisconnected() {
        // Pushes false, which ready() filters out, so subscribers see nothing more until a later
        // successful setup.
        readySubject.onNext(false)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 is the billing library's OK code; any other code counts as a failed
        // setup.
        if (billingResult.responseCode == 0) {
            readySubject.onNext(true)
            val controller = delegate as GooglePaymentController
            controller.setBillingReady(false)
            controller.release()
        } else {
            readySubject.onNext(false)
        }
    }

    @JvmField var paymentListener: PaymentListener? = null

    /** The billing operations this client hands purchases to. */
    val controller: GooglePaymentController get() = delegate as GooglePaymentController
    /**
     * Returns the same object as controller under a second name.
     */
    val billingHelper: GooglePaymentController get() = controller

    /** The channel the server knows this store by. */
    val channelCode: String get() = platform
}
