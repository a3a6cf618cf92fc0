package app.bookstore.model

/**
 * A top fan of a book: who and how much they gave.
 */
data class FanUser(
    @JvmField val userId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val avatar: String = "",
    @JvmField val amount: Int = 0,
    @JvmField val vipLevel: Int = 0
)
