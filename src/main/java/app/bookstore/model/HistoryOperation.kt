package app.bookstore.model

/**
 * A reading position waiting to be pushed to the cloud. readTime is in seconds.
 */
data class HistoryOperation(
    @JvmField val bookId: Int = 0,
    @JvmField val chapterId: Int = 0,
    @JvmField val readTime: Long = 0L,
    @JvmField val id: Long = 0L
)
