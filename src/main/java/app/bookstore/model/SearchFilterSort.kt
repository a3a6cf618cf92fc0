package app.bookstore.model

/**
 * A sort order of the search page.
 */
data class SearchFilterSort(
    @JvmField val id: Int = 0,
    @JvmField val name: String = ""
)
