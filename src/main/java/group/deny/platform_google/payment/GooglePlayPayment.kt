package group.deny.platform_google.payment

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.model.m_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.e
import com.android.billingclient.api.t_2
import com.android.billingclient.api.v
import com.android.billingclient.api.z_2
import com.google.android.gms.internal.play_billing.e2_2
import com.google.android.gms.internal.play_billing.g_2
import com.google.android.gms.internal.play_billing.r1_2
import com.google.android.gms.internal.play_billing.u1_2
import com.google.android.gms.internal.play_billing.w1_2
import group.deny.ad.admob.LambdaAdapter
import group.deny.platform_api.payment.PaymentListener
import paymentcore.PaymentClient

/**
 * Wraps the billing client b_2 and hands purchase work to a delegate chosen once, at construction.
 * Every call casts the delegate to GooglePaymentController, so both delegate types must implement
 * it or the cast throws.
 */
class GooglePlayPayment(context: Context) : PaymentClient() {
    val platform: String = "googleplay"

    var retryDelayMillis: Long = 1000

    /**
     * Carries the setup result: true once setup succeeds, false on any nonzero status.
     */
    val readySubject = io.reactivex.subjects.BehaviorSubject.create<Boolean>()
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val mainHandler = Handler(Looper.getMainLooper())
    val billingClient: b_2
    val delegate: Any

    init {
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        val client = b_2(context, this)
        val logger = client.f
        billingClient = client
        val result: e
        // The outcome of this check, held in result, also picks the delegate below. It is logged
        // as a failure only when its status is nonzero.
        if (!billingClient.b()) {
            result = v.i
            if (result.b != 0) {
                logger.d(t_2.a(2, 5, result))
            } else {
                logger.g(t_2.b(5))
            }
        } else {
            result = if (billingClient.q) v.h else v.n
            // Report the check result to the billing client's logger
            if (result.b != 0) {
                // Stays null if building the event throws, and logger.d is then still called with
                // null.
                var failureEvent: r1_2? = null
                try {
                    val eventBuilder = r1_2.r()
                    val resultBuilder = w1_2.q()
                    resultBuilder.d()
                    w1_2.n(resultBuilder.b as w1_2, result.b)
                    resultBuilder.d()
                    w1_2.o(resultBuilder.b as w1_2, result.c)
                    resultBuilder.d()
                    w1_2.p(resultBuilder.b as w1_2, 20)
                    eventBuilder.d()
                    r1_2.o(eventBuilder.b as r1_2, resultBuilder.a() as w1_2)
                    eventBuilder.d()
                    r1_2.q(eventBuilder.b as r1_2, 5)
                    val typeBuilder = e2_2.o()
                    typeBuilder.d()
                    e2_2.n(typeBuilder.b as e2_2, 10)
                    val type = typeBuilder.a() as e2_2
                    eventBuilder.d()
                    r1_2.p(eventBuilder.b as r1_2, type)
                    failureEvent = eventBuilder.a() as r1_2
                } catch (ex: Exception) {
                    // a failed log event is ignored
                }
                logger.d(failureEvent)
            } else {
                var successEvent: u1_2? = null
                try {
                    val eventBuilder = u1_2.p()
                    eventBuilder.d()
                    u1_2.o(eventBuilder.b as u1_2, 5)
                    val typeBuilder = e2_2.o()
                    typeBuilder.d()
                    e2_2.n(typeBuilder.b as e2_2, 10)
                    val type = typeBuilder.a() as e2_2
                    eventBuilder.d()
                    u1_2.n(eventBuilder.b as u1_2, type)
                    successEvent = eventBuilder.a() as u1_2
                } catch (ex: Exception) {
                    // a failed log event is ignored
                }
                logger.g(successEvent)
            }
        }
        // A successful check selects the m_2 controller, otherwise the compat one is used
        delegate = if (result.b == 0) {
            val controller = m_2()
            controller.a = billingClient
            controller.c = LinkedHashMap<Any?, Any?>()
            io.reactivex.subjects.PublishSubject<Any>()
            controller.d = LinkedHashMap<Any?, Any?>()
            controller
        } else {
            GooglePlayPaymentCompat(billingClient)
        }
    }

    override fun ready(): io.reactivex.Observable<Boolean> {
        val subject = readySubject
        val source = subject.hide()
        val observable = source.hide()
        // Only true values pass, so ready() emits nothing until setup succeeds. A false setup
        // result is filtered out, not reported as an error.
        val predicate = LambdaAdapter(17) { isReady: Boolean -> isReady }
        return observable.filter(predicate)
    }

    override fun consumePurchase(purchaseToken: String, skuId: String) {
        val controller = delegate as GooglePaymentController
        controller.acknowledgePurchase(purchaseToken, skuId)
    }

    fun onPurchasesUpdated(p0: e, purchases: List<*>?) {
        val controller = delegate as GooglePaymentController
        // A null purchase list becomes an empty list, so the controller never receives null.
        controller.onPurchasesUpdated(p0, purchases ?: ArrayList<Any?>())
    }

    fun setPaymentListener(paymentListener: PaymentListener) {
        // Kept so onStart can re-attach it after onStop detached it.
        this.paymentListener = paymentListener
        val controller = delegate as GooglePaymentController
        controller.setListener(paymentListener)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        billingClient.f(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val controller = delegate as GooglePaymentController
        controller.setListener(paymentListener)
        // If setup already succeeded, repeat the steps onSetupFinished ran.
        if (readySubject.value == true) {
            controller.setBillingReady(false)
            controller.release()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        val controller = delegate as GooglePaymentController
        // Detached while stopped, so no callbacks reach the listener until the next onStart.
        controller.setListener(null)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        val client = billingClient
        client.f.g(t_2.b(12))
        // Tear down the billing client's receivers, service connection and executor
        try {
            if (client.d != null) {
                val receiverManager = client.d
                val primaryReceiver = receiverManager.e as z_2
                val appContext = receiverManager.b as Context
                primaryReceiver.b(appContext)
                (receiverManager.f as z_2).b(appContext)
            }
            if (client.h != null) {
                val connection = client.h
                // Both fields change under the lock on connection.a, so a concurrent callback sees
                // them updated together.
                synchronized(connection.a) {
                    connection.c = null
                    connection.b = true
                }
            }
            // Unbinds only when both h and g are set. Clearing h afterwards stops a repeated
            // teardown from unbinding twice.
            if (client.h != null && client.g != null) {
                g_2.e("BillingClient", "Unbinding from service.")
                client.e.unbindService(client.h)
                client.h = null
            }
            client.g = null
            val executor = client.v_2
            if (executor != null) {
                executor.shutdownNow()
                client.v_2 = null
            }
        } catch (ex: Exception) {
            // failures while disconnecting are ignored
        } finally {
            // Set in finally, so the state becomes 3 even when teardown throws.
            client.a = 3
        }
        val controller = delegate as GooglePaymentController
        controller.setListener(null)
        controller.onDestroy()
        disposables.clear()
    }

    fun onSetupFinished(billingResult: e) {
        // A zero status means setup succeeded.
        if (billingResult.b == 0) {
            readySubject.onNext(true)
            val controller = delegate as GooglePaymentController
            controller.setBillingReady(false)
            controller.release()
        } else {
            readySubject.onNext(false)
        }
    }

    var paymentListener: PaymentListener? = null
}
