package app.bookstore.model

/**
 * The book a dedicated coupon is for.
 */
data class DedicatedBookInfo(
    @JvmField val title: String = "",
    @JvmField val bookId: Int = 0,
    @JvmField val cover: String = "",
    @JvmField val author: String = "",
    @JvmField val score: Float = 0f
)
