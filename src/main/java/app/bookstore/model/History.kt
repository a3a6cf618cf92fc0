package app.bookstore.model

/** A book of the reading history: the book, the chapter read last and when (seconds). */
data class History(
    @JvmField val book: Book = Book(),
    @JvmField val chapterId: Int = 0,
    @JvmField val chapterTitle: String = "",
    @JvmField val readTime: Long = 0L
)
