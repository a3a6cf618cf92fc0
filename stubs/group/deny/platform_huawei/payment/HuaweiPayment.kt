// Stand-in for the Huawei in-app purchase client (the HMS IAP SDK is not served by any registry): the
// store is never reached, so it never reports ready and buys, consumes or restores nothing.
package group.deny.platform_huawei.payment

import android.content.Context
import androidx.fragment.app.Fragment
import billing.PaymentClient
import group.deny.platform_api.payment.PaymentListener
import io.reactivex.Observable

class HuaweiPayment(context: Context) : PaymentClient() {
    override val platform: String = "huawei"

    private var paymentListener: PaymentListener? = null

    fun setPaymentListener(paymentListener: PaymentListener) {
        this.paymentListener = paymentListener
    }

    /** The store is never connected here. */
    override fun ready(): Observable<Boolean> = Observable.never()

    override fun purchase(fragment: Fragment, skuId: String, orderId: String) {
    }

    override fun consumePurchase(purchaseToken: String, skuId: String) {
    }

    override fun restore() {
    }
}
