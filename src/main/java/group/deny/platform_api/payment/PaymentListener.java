/*
 * Callbacks for loaded product details, restored purchases (with a flag for explicit restore
 * calls), purchase updates and purchase errors.
 */
package group.deny.platform_api.payment;

import java.util.List;

import payment.model.ConsumeResult;
import payment.model.PurchaseInfo;
import payment.model.PurchaseResult;

public interface PaymentListener {
    void onSkuDetailsLoaded(List<PurchaseInfo> products);

    void onPurchasesRestored(List<PurchaseInfo> purchases, boolean isRestoreCall);

    void onPurchaseUpdated(PurchaseResult result);

    void onPurchaseError(ConsumeResult consumeResult);
}
