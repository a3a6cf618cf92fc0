package app.bookstore.model

/**
 * A prize of the lottery: what the picked card won, what each card held, and whether it was doubled.
 */
data class LotteryPrize(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val image: String = "",
    @JvmField val type: Int = 0,
    @JvmField val amount: Int = 0,
    @JvmField val coins: List<Int> = emptyList(),
    @JvmField val doubled: Boolean = false
)
