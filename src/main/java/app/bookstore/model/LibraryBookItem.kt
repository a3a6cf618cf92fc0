package app.bookstore.model

/**
 * A book of the reader's library or history: the card to show and its record.
 */
data class LibraryBookItem(
    @JvmField val book: RecommendItem = RecommendItem(),
    @JvmField val info: BookInfo = BookInfo()
)
