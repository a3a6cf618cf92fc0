package app.bookstore.model

/**
 * Where the reader stopped in a book: chapter, position in it and when (seconds).
 */
data class ReadLog(
    @JvmField val bookId: Int = 0,
    @JvmField val chapterId: Int = 0,
    @JvmField val chapterTitle: String = "",
    @JvmField val position: Int = 0,
    @JvmField val readTime: Long = 0L,
    @JvmField val chapterIndex: Int = 0,
    @JvmField val progress: Int = 0,
    @JvmField val inShelf: Boolean = false
) {
    val chapterPosition: Int get() = position
    /** The chapter to resume at: the last one the reader reached. */
    val maxChapterId: Int get() = chapterId
}
