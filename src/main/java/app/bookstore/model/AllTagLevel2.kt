package app.bookstore.model

/**
 * A second-level tag with its children.
 */
data class AllTagLevel2(
    @JvmField val id: Int = 0,
    @JvmField val children: List<AllTagLevel3> = emptyList()
)
