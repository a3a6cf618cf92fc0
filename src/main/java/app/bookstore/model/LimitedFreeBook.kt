package app.bookstore.model

/**
 * A book free for a limited time. Times are in seconds.
 */
data class LimitedFreeBook(
    @JvmField val id: Int = 0,
    @JvmField val beginTime: Long = 0L,
    @JvmField val name: String = "",
    @JvmField val cover: String = "",
    @JvmField val intro: String = "",
    @JvmField val wordCount: Int = 0,
    @JvmField val status: Int = 0,
    @JvmField val sectionId: Int = 0,
    @JvmField val subclassName: String = "",
    @JvmField val endTime: Long = 0L,
    @JvmField val score: Float = 0f
)
