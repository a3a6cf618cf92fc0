package app.bookstore.model

/**
 * How many readers rated a book good, normal and bad.
 */
data class BookScoreInfo(
    @JvmField val good: Int = 0,
    @JvmField val normal: Int = 0,
    @JvmField val bad: Int = 0
)
