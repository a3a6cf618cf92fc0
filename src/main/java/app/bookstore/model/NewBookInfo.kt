package app.bookstore.model

/**
 * Whether a book is newly on sale and until when (seconds).
 */
data class NewBookInfo(
    @JvmField val isNew: Boolean = false,
    @JvmField val endTime: Long = 0L,
    @JvmField val bookId: Int = 0,
    @JvmField val title: String = "",
    @JvmField val cover: String = "",
    @JvmField val chapterId: Int = 0,
    @JvmField val updateTime: Long = 0L
)
