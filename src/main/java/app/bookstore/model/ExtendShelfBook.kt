package app.bookstore.model

/**
 * A shelf row (book or folder) as stored, with whether it passes the current filter.
 */
data class ExtendShelfBook(
    @JvmField val book: BookDetail2 = BookDetail2(),
    @JvmField val filter: Boolean = true
)
