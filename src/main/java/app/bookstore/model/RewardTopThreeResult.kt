package app.bookstore.model

/**
 * A book's top three fans.
 */
data class RewardTopThreeResult(
    @JvmField val items: List<RewardTopThreeItem> = emptyList(),
    @JvmField val total: Int = 0,
    @JvmField val title: String = ""
)
