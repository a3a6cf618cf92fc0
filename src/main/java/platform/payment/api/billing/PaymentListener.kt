package platform.payment.api.billing

import payment.model.ConsumeResult
import payment.model.PurchaseInfo
import payment.model.PurchaseResult

/** What a store payment client reports to its screen. */
interface PaymentListener {
    /** The bought products not yet finished, found when the store connected. */
    fun onRestorePurchases(purchases: List<PurchaseInfo>)

    /** The bought subscriptions, found when the store connected. */
    fun onRestoreSubsPurchases(purchases: List<PurchaseInfo>)

    /** The outcome of confirming (acknowledging) a bought subscription. */
    fun onAcknowledgeResult(result: ConsumeResult)

    /** The outcome of a purchase flow, one per bought product. */
    fun onPurchaseResult(result: PurchaseResult)

    /** The store answered a purchase flow with no purchase. */
    fun onNoPurchases()

    /** The outcome of finishing (consuming) a bought product. */
    fun onConsumeResult(result: ConsumeResult)

    /** A purchase that could not start or finish. */
    fun completePurchase(result: PurchaseResult)
}
