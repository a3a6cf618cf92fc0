package app.bookstore.model

/**
 * A book name.
 */
data class BookName(
    @JvmField val name: String = ""
)
