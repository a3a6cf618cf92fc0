package app.bookstore.model

/**
 * A way to pay (Google Play, a web payment provider, ...). platform names the billing client that
 * handles it; platformParam and platformExtra are passed on when an order is created.
 */
data class PaymentChannel(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val code: String = "",
    @JvmField val channel: String = "",
    @JvmField val platform: String = "",
    @JvmField val platformParam: String = "",
    @JvmField val platformExtra: String = "",
    @JvmField val iconUrl: String = "",
    @JvmField val extraDiscount: String = "",
    @JvmField val price: Int = 0,
    @JvmField val currency: String = "",
    @JvmField val isDefault: Boolean = false
) {
    val paymentType: String get() = platformParam
    val subType: String get() = platformExtra
}
