package app.bookstore.model

/**
 * A boutique section with its books.
 */
data class SelectedRecommend(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val type: Int = 0,
    @JvmField val books: List<Selected> = emptyList()
)
