package app.bookstore.model

/**
 * A section of the old store page: title, layout type, its books and how many to show.
 */
data class StoreSection(
    @JvmField val id: Long = 0L,
    @JvmField val name: String = "",
    @JvmField val type: Int = 0,
    @JvmField val books: List<Book> = emptyList(),
    @JvmField val limit: Int = 0
)
