package app.bookstore.model

/**
 * The books a personalized block expands to.
 */
data class ExpandBookItem(
    @JvmField val image: String = "",
    @JvmField val bookCount: Int = 0,
    @JvmField val bookIds: List<Int> = emptyList()
)
