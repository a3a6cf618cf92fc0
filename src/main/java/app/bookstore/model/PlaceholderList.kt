package app.bookstore.model

/**
 * The book names shown as the search box's placeholder.
 */
data class PlaceholderList(
    @JvmField val list: List<BookName> = emptyList()
)
