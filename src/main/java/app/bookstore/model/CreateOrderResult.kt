package app.bookstore.model

/**
 * An order created for a purchase: the product, what it costs and gives, and the store's token once paid.
 */
data class CreateOrderResult(
    @JvmField val orderId: String = "",
    @JvmField val skuId: String = "",
    @JvmField val priceDiamond: Int = 0,
    @JvmField val priceBonus: Int = 0,
    @JvmField val priceRmb: Int = 0,
    @JvmField val currency: String = "",
    @JvmField val channel: String = ""
) {
    @JvmField var purchaseToken: String = ""
    /** Where a channel without a store client is paid (its payment page). */
    @JvmField var payload: String = ""
    val coin: Int get() = priceDiamond
    val premium: Int get() = priceBonus
    val price: Int get() = priceRmb
}
