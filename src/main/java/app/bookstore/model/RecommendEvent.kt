package app.bookstore.model

/**
 * An event recommended beside books.
 */
data class RecommendEvent(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val description: String = "",
    @JvmField val coverUrl: String = "",
    @JvmField val url: String = ""
)
