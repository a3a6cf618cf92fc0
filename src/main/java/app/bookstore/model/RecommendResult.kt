package app.bookstore.model

/**
 * The daily recommendation of the old store page.
 */
data class RecommendResult(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val books: List<Book> = emptyList(),
    @JvmField val remainTime: Long = 0L,
    @JvmField val position: Int = 0
)
