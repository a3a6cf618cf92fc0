package app.bookstore.model

/**
 * A chapter the reader reserved.
 */
data class ReserveChapter(
    @JvmField val chapterId: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val reserveTime: Long = 0L,
    @JvmField val publishTime: Long = 0L,
    @JvmField val sort: Int = 0,
    @JvmField val startTime: Long = 0L,
    @JvmField val endTime: Long = 0L,
    @JvmField val status: Int = 0
)
