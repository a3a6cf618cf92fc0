package app.bookstore.model

/**
 * A tag filter of the search page.
 */
data class SearchBookTags(
    @JvmField val id: Int = 0,
    @JvmField val name: String = ""
)
