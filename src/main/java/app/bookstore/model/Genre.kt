package app.bookstore.model

/**
 * A genre: its name, cover and book count.
 */
data class Genre(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val cover: String = "",
    @JvmField val count: Int = 0
) {
    val coverUrl: String get() = cover
    val title: String get() = name
}
