package app.bookstore.model

/**
 * A book placed by the server in a list (review, history), with its display options.
 */
data class BookItem(
    @JvmField val bookId: Int = 0,
    @JvmField val bookTitle: String = "",
    @JvmField val adName: String = "",
    @JvmField val characteristic: String = "",
    @JvmField val color: String = "",
    @JvmField val orderNum: Int = 0,
    @JvmField val showUpdateChapter: Int = 0,
    @JvmField val showBookSummary: Int = 0,
    @JvmField val showTime: Long = 0L,
    @JvmField val appearsType: Int = 0,
    @JvmField val groupId: Int = 0,
    @JvmField val creativeId: Int = 0
)
