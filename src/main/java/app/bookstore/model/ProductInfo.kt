package app.bookstore.model

/**
 * A coin pack or premium product on sale. priceValue is in cents of currency; coin and premium
 * are what the reader gets.
 */
data class ProductInfo(
    @JvmField val id: String = "",
    @JvmField val productId: String = "",
    @JvmField val title: String = "",
    @JvmField val desc: String = "",
    @JvmField val currency: String = "",
    @JvmField val priceValue: Int = 0,
    @JvmField val price: String = "",
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val discount: String = "",
    @JvmField val badge: String = "",
    @JvmField val type: Int = 0,
    @JvmField val isSubscribe: Boolean = false
)
