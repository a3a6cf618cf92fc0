package app.bookstore.model

/**
 * A top-level tag with its children.
 */
data class AllTagLevel1(
    @JvmField val id: Int = 0,
    @JvmField val children: List<AllTagLevel2> = emptyList()
)
