package app.bookstore.model

/**
 * A book of the boutique page.
 */
data class BookSummary(
    @JvmField val bookId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val cover: String = "",
    @JvmField val intro: String = ""
)
