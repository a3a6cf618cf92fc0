package app.bookstore.model

/**
 * A coin spending of the reader. time is in seconds.
 */
data class CostDetail(
    @JvmField val id: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val bookName: String = "",
    @JvmField val chapterTitle: String = "",
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val time: Long = 0L,
    @JvmField val type: Int = 0,
    @JvmField val batch: Boolean = false,
    /** For a batch purchase, the batch whose chapters it bought. */
    @JvmField val batchId: Int = 0
)
