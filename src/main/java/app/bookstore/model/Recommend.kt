package app.bookstore.model

/**
 * A titled list of recommended books (hot list, exit dialog, search hints).
 */
data class Recommend(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val books: List<Book2> = emptyList(),
    @JvmField val type: Int = 0,
    /** The list's place on its page, for click tracking. */
    @JvmField val position: Int = 0
)
