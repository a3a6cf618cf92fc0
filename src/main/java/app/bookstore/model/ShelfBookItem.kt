package app.bookstore.model

/**
 * One book on the shelf, with its order and the reading progress shown under it. detail and item
 * name the same book.
 */
data class ShelfBookItem(
    @JvmField val book: BookDetail2 = BookDetail2(),
    @JvmField val order: Long = 0L,
    @JvmField val position: Int = 0,
    @JvmField val latestProgress: String = "",
    @JvmField val lastReadChapterId: Int = 0,
    @JvmField val lastReadTime: Long = 0L,
    @JvmField val maxIdx: Int = 0,
    @JvmField val primarySortValue: Long = 0L,
    @JvmField val secondarySortValue: Long = 0L,
    /** For a recommended entry (bookId -1): the recommendation group it came from. */
    @JvmField val groupId: Int = 0
) {
    val readProgress: String get() = book.readProgress
    @JvmField val detail: BookDetail2 = book
    @JvmField val item: BookDetail2 = book
    @JvmField val bookDetail: BookDetail2 = book
}
