package purchase

/** A store purchase to complete on the server: the app's package, product, store token, server order and channel. */
data class PurchaseOrder(
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val orderId: String,
    val channel: String
)
