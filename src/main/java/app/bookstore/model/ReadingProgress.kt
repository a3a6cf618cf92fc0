package app.bookstore.model

/**
 * Where the reader stopped in a book, and the book linked to it.
 */
data class ReadingProgress(
    @JvmField val bookId: Int = 0,
    @JvmField val chapterId: String = "",
    @JvmField val position: Int = 0,
    @JvmField val linkedBookId: Int = 0
)
