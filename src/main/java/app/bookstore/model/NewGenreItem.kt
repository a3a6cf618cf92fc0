package app.bookstore.model

/**
 * A second-level genre.
 */
data class NewGenreItem(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val cover: String = "",
    @JvmField val count: Int = 0
)
