package app.bookstore.model

/**
 * The two expansions of a personalized block.
 */
data class ExpandContent(
    @JvmField val first: ExpandBookItem = ExpandBookItem(),
    @JvmField val second: ExpandBookItem = ExpandBookItem()
)
