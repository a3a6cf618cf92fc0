package app.bookstore.model

/**
 * The reader's relation to a book list.
 */
data class ExtendInfo(
    @JvmField val isCollect: Boolean = false,
    @JvmField val isOwner: Boolean = false
)
