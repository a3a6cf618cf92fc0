package entity

/** A stored payment order of a user. Times are in seconds. */
data class PaymentOrderEntity(
    var orderId: String = "",
    var sku: String = "",
    var coins: Int = 0,
    var premium: Int = 0,
    var price: Int = 0,
    var createTime: Long = 0L,
    var status: Int = 0,
    var currency: String = "",
    var expiryTime: Long = 0L,
    var channel: String = "",
    var userId: Int = 0
) {
    /** The store's token of the purchase made for this order; empty until the store answers. */
    var purchaseToken: String = ""
}
