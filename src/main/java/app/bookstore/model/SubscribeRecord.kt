package app.bookstore.model

/**
 * A past chapter purchase. time is in seconds; wholeBook marks a whole-book purchase.
 */
data class SubscribeRecord(
    @JvmField val id: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val bookName: String = "",
    @JvmField val bookType: Int = 0,
    @JvmField val cover: String = "",
    @JvmField val chapterCount: Int = 0,
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val time: Long = 0L,
    @JvmField val type: Int = 0,
    @JvmField val vip: Boolean = false,
    @JvmField val wholeBook: Boolean = false
) {
    /** A whole-book purchase: it has no chapter list to open. */
    val isSubscribed: Boolean get() = wholeBook
}
