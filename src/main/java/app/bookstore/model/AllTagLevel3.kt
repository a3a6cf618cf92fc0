package app.bookstore.model

/**
 * A third-level tag.
 */
data class AllTagLevel3(
    @JvmField val id: Int = 0,
    @JvmField val name: String = ""
)
