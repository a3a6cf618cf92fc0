package app.bookstore.model

/**
 * A book of the detail page's "today" list.
 */
data class BookList(
    @JvmField val cover: CoverUrl = CoverUrl(),
    @JvmField val bookId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val status: Int = 0
)
