/*
 * Operations of a Google Play billing controller: listener registration, product queries returned
 * as an Observable, launching and acknowledging purchases, a readiness flag, and teardown.
 */
package group.deny.platform_google.payment;

import androidx.fragment.app.Fragment;

import group.deny.platform_api.payment.PaymentListener;
import group.deny.platform_api.payment.SkuType;

import java.util.ArrayList;
import java.util.List;

public interface GooglePaymentController {
    void setListener(PaymentListener paymentListener);
    io.reactivex.Observable querySkuDetails(ArrayList productList, int productType);
    void launchPurchaseFlow(Fragment fragment, String productId, SkuType productType, String uid);
    void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list);
    void acknowledgePurchase(String orderId, String productId);
    void setBillingReady(boolean isReady);
    void onDestroy();

    void release();

    /** Reports the bought products not yet finished to the listener. */
    default void restorePurchases(boolean isRestoreCall) {
        // The default ignores isRestoreCall and does nothing but call release().
        release();
    }
}
