package app.bookstore.model

/**
 * A serial/finished filter of the search page.
 */
data class BookUpdateState(
    @JvmField val id: Int = 0,
    @JvmField val name: String = ""
)
