package app.bookstore.model

/**
 * The chapter ids the reader owns in a book and the free-reading state. freeEndTime is in seconds.
 */
data class ChapterList(
    @JvmField val chapters: List<Int> = emptyList(),
    @JvmField val subscribedIds: IntArray = IntArray(0),
    @JvmField val allSubscribed: Boolean = false,
    @JvmField val isFreeReading: Boolean = false,
    @JvmField val freeEndTime: Long = 0L
) {
    /** The same values under the names the subscribe list reads. */
    val isAll: Boolean get() = allSubscribed
    val expireTime: Long get() = freeEndTime
    val chapterIds: IntArray get() = subscribedIds
}
