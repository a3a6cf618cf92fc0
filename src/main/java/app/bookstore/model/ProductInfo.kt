package app.bookstore.model

/**
 * A coin pack or premium product on sale. priceValue is in cents of currency; price is the text
 * shown; coin and premium are what the reader gets, prize any extra.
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
    @JvmField val isSubscribe: Boolean = false,
    @JvmField val subName: String = "",
    @JvmField val tips: String = "",
    @JvmField val tipsColor: String = "",
    @JvmField val prize: String = "",
    @JvmField val sortIndex: Int = 0,
    @JvmField val paymentChannel: String = "",
    @JvmField val badgeColor: String = "",
    @JvmField val newUserOnly: Boolean = false
) {
    val skuId: String get() = productId
    val name: String get() = title
    val priceCents: Int get() = priceValue
    val productType: Int get() = type
}
