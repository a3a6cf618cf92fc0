package app.bookstore.model

/**
 * The reader's record of one book: where reading stopped (lastReadIndex is the chapter id,
 * lastReadPosition the position in it, chapterIndex/chapterTitle the chapter shown in lists).
 */
data class LibraryItem(
    @JvmField val id: Int = 0,
    @JvmField val updateTime: Long = 0L,
    @JvmField val authorId: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val description: String = "",
    @JvmField val lastReadTime: Long = 0L,
    @JvmField val hasUpdate: Boolean = false,
    @JvmField val isFinished: Boolean = false,
    @JvmField val lastReadIndex: Int = 0,
    @JvmField val isSerial: Boolean = false,
    @JvmField val name: String = "",
    @JvmField val cover: String = "",
    @JvmField val totalUpdated: Int = 0,
    @JvmField val lastReadPosition: Int = 0,
    @JvmField val chapterIndex: Int = 0,
    @JvmField val chapterTitle: String = "",
    @JvmField val isLocked: Boolean = false,
    @JvmField val status: Int = 0,
    @JvmField val lastChapterId: Int = 0,
    @JvmField val firstChapterId: Int = 0,
    @JvmField val autoSubscribe: Boolean = false
) {
    val readPosition: Int get() = lastReadPosition
}
