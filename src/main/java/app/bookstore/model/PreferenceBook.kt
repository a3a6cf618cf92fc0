package app.bookstore.model

/**
 * A free-for-a-while book of the preference page.
 */
data class PreferenceBook(
    @JvmField val cover: BookCover? = null,
    @JvmField val bookId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val score: Float = 0f,
    @JvmField val freeStart: Long = 0L,
    @JvmField val intro: String = "",
    @JvmField val freeEnd: Long = 0L,
    @JvmField val status: Int = 0,
    @JvmField val chapterCount: Int = 0,
    @JvmField val updateTime: Long = 0L
)
