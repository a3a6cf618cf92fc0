package app.bookstore.model

/**
 * What unlocking a chapter costs and whether it is unlocked.
 */
data class ChapterSubscribeInfo(
    @JvmField val chapterId: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val chapterName: String = "",
    @JvmField val bookName: String = "",
    @JvmField val price: Int = 0,
    @JvmField val balance: Int = 0,
    @JvmField val status: Int = 0,
    @JvmField val discount: Int = 0,
    @JvmField val subscribeCount: Int = 0,
    @JvmField val isSubscribed: Boolean = false,
    @JvmField val autoSubscribe: Boolean = false,
    @JvmField val expireTime: Long = 0L
)
