package app.bookstore.model

/**
 * A gift pack on sale.
 */
data class GiftPackItem(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val icon: String = "",
    @JvmField val price: Int = 0,
    @JvmField val count: Int = 0
)
