package payment.model

import group.deny.platform_api.payment.model.ActionStatus

/**
 * purchaseInfo and the error fields default to null, so a result can be built from status and SKU
 * alone.
 */
data class PurchaseResult(
    val status: ActionStatus,
    val skuId: String,
    val purchaseInfo: PurchaseInfo? = null,
    val errorMsg: String? = null,
    val errorCode: String? = null
) {
    /** The channel the purchase was paid through, set once the server completed it. */
    var channel: String = ""
}
