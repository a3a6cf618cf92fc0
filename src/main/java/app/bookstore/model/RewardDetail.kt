package app.bookstore.model

/**
 * A gift the reader gave. time is in seconds.
 */
data class RewardDetail(
    @JvmField val id: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val bookName: String = "",
    @JvmField val name: String = "",
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val time: Long = 0L
)
