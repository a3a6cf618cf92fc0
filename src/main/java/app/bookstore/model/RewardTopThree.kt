package app.bookstore.model

/**
 * A book's top fans.
 */
data class RewardTopThree(
    @JvmField val fans: List<FanUser> = emptyList(),
    @JvmField val total: Int = 0
) {
    /** The book's place in the monthly, 7-day and portal rankings; null when not ranked. */
    @JvmField var monthRank: Long? = null
    @JvmField var day7Rank: Long? = null
    @JvmField var bookPortal: Long? = null
}
