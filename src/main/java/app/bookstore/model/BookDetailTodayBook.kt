package app.bookstore.model

/**
 * The detail page's "today" list.
 */
data class BookDetailTodayBook(
    @JvmField val books: List<BookList> = emptyList(),
    @JvmField val total: Int = 0,
    /** The recommendation position the list came from. */
    @JvmField val id: Int = 0
)
