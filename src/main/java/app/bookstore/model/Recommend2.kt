package app.bookstore.model

/**
 * The daily recommendation of the home page: its books and the time left (seconds) before it
 * changes.
 */
data class Recommend2(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val books: List<Book2> = emptyList(),
    @JvmField val remainTime: Long = 0L
)
