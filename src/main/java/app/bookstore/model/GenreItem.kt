package app.bookstore.model

/**
 * A genre of the old genre page.
 */
data class GenreItem(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val cover: String = "",
    @JvmField val count: Int = 0
)
