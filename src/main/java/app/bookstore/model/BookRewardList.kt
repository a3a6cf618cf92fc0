package app.bookstore.model

/**
 * The fans ranking of a book and the reader's own place.
 */
data class BookRewardList(
    @JvmField val list: List<BookReward> = emptyList(),
    @JvmField val myRank: Int = 0,
    @JvmField val myReward: Int = 0
)
