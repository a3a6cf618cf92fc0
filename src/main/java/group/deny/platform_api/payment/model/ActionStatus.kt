package group.deny.platform_api.payment.model

/**
 * Outcome of a billing action. The first five are what the billing clients report; the last four
 * are the same outcomes as the newer payment screen names them.
 */
enum class ActionStatus {
    SUCCESS,
    USER_CANCEL,
    NOT_LOGIN,
    PRODUCT_OWNED,
    UNKNOWN_ERROR,
    PurchaseSkuCompleted,
    PurchasingComplete,
    PurchaseFailedCancelled,
    PurchaseFailOwnershipAlreadyExit
}
