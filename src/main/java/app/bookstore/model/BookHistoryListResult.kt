package app.bookstore.model

/** One page of the cloud reading history; hasMore while further pages follow. */
data class BookHistoryListResult(
    @JvmField val books: List<History> = emptyList(),
    @JvmField val hasMore: Boolean = false
)
