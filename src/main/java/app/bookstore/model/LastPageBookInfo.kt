package app.bookstore.model

/**
 * Where the reader stopped: book, chapter, page and page count.
 */
data class LastPageBookInfo(
    @JvmField val bookId: Int = 0,
    @JvmField val chapterId: Int = 0,
    @JvmField val pageIndex: Int = 0,
    @JvmField val pageCount: Int = 0
)
