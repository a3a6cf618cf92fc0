package app.bookstore.model

/**
 * A book as the older shelf, store-more and end-page lists show it. status 2 means finished;
 * ageClass picks the age warning on the cover page. Times are in seconds.
 */
data class Book(
    @JvmField val id: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val intro: String = "",
    @JvmField val category: String = "",
    @JvmField val authorName: String = "",
    @JvmField val cover: BookCover? = null,
    @JvmField val wordCount: Int = 0,
    @JvmField val status: Int = 0,
    @JvmField val ageClass: Int = 0,
    @JvmField val chapterCount: Int = 0,
    @JvmField val lastChapterId: Int = 0,
    @JvmField val lastChapterTitle: String = "",
    @JvmField val updateTime: Long = 0L,
    @JvmField val latestUpdate: Long = 0L,
    @JvmField val lastRead: Long = 0L,
    @JvmField val lastViewTime: Long = 0L,
    @JvmField val score: Float = 0f,
    @JvmField val traceId: String = "",
    @JvmField val groupName: String = "",
    @JvmField val top: Int = 0
) {
    @JvmField val url: String = cover?.url ?: ""
}
