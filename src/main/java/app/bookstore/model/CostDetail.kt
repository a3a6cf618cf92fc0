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
    @JvmField val batchId: Int = 0,
    /** The discount the purchase got, in percent; 0 for none. */
    @JvmField val discount: Int = 0
) {
    /** The row's title: the chapter bought. */
    val name: String get() = chapterTitle
    /** A batch purchase has a list of its chapters to open. */
    val hasMore: Boolean get() = batch
}
