package app.bookstore.model

/**
 * A prize of the lottery.
 */
data class LotteryPrize(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val image: String = "",
    @JvmField val type: Int = 0,
    @JvmField val amount: Int = 0
)
