package app.bookstore.model

/**
 * A book's author.
 */
data class Author(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val avatar: String = "",
    @JvmField val intro: String = ""
)
