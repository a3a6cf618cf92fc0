package app.bookstore.model

/**
 * A top fan of a book.
 */
data class RewardTopThreeItem(
    @JvmField val userId: Int = 0,
    @JvmField val amount: Int = 0,
    @JvmField val name: String = "",
    @JvmField val avatar: String = ""
)
