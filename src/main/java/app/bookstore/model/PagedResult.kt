package app.bookstore.model

/**
 * One page of a list: its items, the page index, the full count and the cursor of the next page
 * (null or -1 at the end).
 */
data class PagedResult<T>(
    @JvmField val items: List<T> = emptyList(),
    @JvmField val page: Int = 0,
    @JvmField val total: Int = 0,
    @JvmField val cursor: Int? = null
) {
    val next: Int? get() = cursor
}
