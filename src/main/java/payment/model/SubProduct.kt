package payment.model

/**
 * A subscription product: price in cents and its currency.
 */
data class SubProduct(
    @JvmField val productId: String = "",
    @JvmField val price: Int = 0,
    @JvmField val currency: String = ""
)
