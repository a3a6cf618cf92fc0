package app.bookstore.model

/**
 * The chapters of a book the reader owns, and whether the whole book is owned.
 */
data class BookSubscribeIds(
    @JvmField val ids: IntArray = IntArray(0),
    @JvmField val isWhole: Boolean = false
)
