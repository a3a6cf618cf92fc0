package app.bookstore.model

/**
 * A book's rating.
 */
data class BookScoreResult(
    @JvmField val hasScore: Boolean = false,
    @JvmField val score: Float = 0f,
    @JvmField val voteCount: Int = 0,
    @JvmField val info: BookScoreInfo = BookScoreInfo()
)
