package app.bookstore.model

/**
 * A group of preference labels.
 */
data class BookLabel(
    @JvmField val name: String = "",
    @JvmField val items: List<Item> = emptyList()
)
