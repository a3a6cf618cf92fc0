package app.bookstore.model

/**
 * A past top-up. createdAt is in seconds; amount is what was paid, in the currency.
 */
data class PaymentOrder(
    @JvmField val id: String = "",
    @JvmField val name: String = "",
    @JvmField val amount: Float = 0f,
    @JvmField val currency: String = "",
    @JvmField val coins: Int = 0,
    @JvmField val bonus: Int = 0,
    @JvmField val createdAt: Long = 0L,
    @JvmField val status: Int = 0
)
