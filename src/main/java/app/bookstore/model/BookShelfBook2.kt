package app.bookstore.model

/**
 * A book inside a shelf folder.
 */
data class BookShelfBook2(
    @JvmField val bookId: Int = 0,
    @JvmField val bookName: String = "",
    @JvmField val cover: String = "",
    @JvmField val order: Float = 0f
)
