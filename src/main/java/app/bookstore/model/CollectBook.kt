package app.bookstore.model

/**
 * A book the reader collected.
 */
data class CollectBook(
    @JvmField val bookId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val cover: String = "",
    @JvmField val readChapter: String = "",
    @JvmField val latestChapter: String = "",
    @JvmField val bookType: Int = 0
)
