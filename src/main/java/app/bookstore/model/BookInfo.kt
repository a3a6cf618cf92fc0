package app.bookstore.model

/**
 * A book's short record: titles, progress counts and the reader's state (finished, discount allowed, updated since last read). Times are in seconds.
 */
data class BookInfo(
    @JvmField val id: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val title: String = "",
    @JvmField val author: String = "",
    @JvmField val cover: String = "",
    @JvmField val category: Int = 0,
    @JvmField val status: Int = 0,
    @JvmField val wordCount: Int = 0,
    @JvmField val chapterCount: Int = 0,
    @JvmField val lastChapterId: Int = 0,
    @JvmField val lastChapterTime: Long = 0L,
    @JvmField val isFinished: Boolean = false,
    @JvmField val isFinish: Boolean = false,
    @JvmField val allowDiscount: Boolean = false,
    @JvmField val userId: Int = 0,
    @JvmField val updated: Boolean = false,
    @JvmField val score: Float = 0f,
    @JvmField val hits: Int = 0,
    @JvmField val notice: String = "",
    @JvmField val intro: String = ""
)
