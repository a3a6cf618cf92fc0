package app.bookstore.model

/**
 * One page of search or genre results. total is the full result count; next is the index of the
 * following page, -1 on the last page.
 */
data class BookListPage(
    @JvmField val list: List<SearchBook> = emptyList(),
    @JvmField val total: Int = 0,
    @JvmField val next: Int? = null,
    @JvmField val offset: Int = 0,
    @JvmField val token: String = "",
    @JvmField val limit: Int = 0,
    @JvmField val extra: String? = null
) {
    val books: List<SearchBook> get() = list
    val booksList: List<SearchBook> get() = list
    val components: List<SearchBook> get() = list
    val nextPageIndex: Int? get() = next
}
