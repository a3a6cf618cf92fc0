package order

/** A store purchase to be checked by the server: the app, the product, the store's token and order, its signature. */
data class CompleteOrder(
    val packageName: String,
    val skuId: String,
    val token: String,
    val orderId: String?,
    val signature: String?
)
