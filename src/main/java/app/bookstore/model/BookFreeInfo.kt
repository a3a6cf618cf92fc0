package app.bookstore.model

/**
 * Until when (seconds) a book is free to read, and the tip shown.
 */
data class BookFreeInfo(
    @JvmField val freeUntil: Long = 0L,
    @JvmField val freeUntilTips: String = "",
    @JvmField val bookId: Int = 0,
    @JvmField val state: Int = 0,
    @JvmField val remainingTime: Long = 0L,
    @JvmField val free: Boolean = false,
    @JvmField val infoExpireTime: Long = 0L
) {
    val limitTime: Long get() = freeUntil
    val endTime: Long get() = freeUntil
}
