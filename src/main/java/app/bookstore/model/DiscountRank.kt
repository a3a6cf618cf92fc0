package app.bookstore.model

/**
 * A line of the discount card's top-up ranking.
 */
data class DiscountRank(
    @JvmField val rank: Int = 0,
    @JvmField val nick: String = "",
    @JvmField val avatar: String = "",
    @JvmField val amount: Int = 0,
    @JvmField val desc: String = "",
    @JvmField val userId: Int = 0
)
