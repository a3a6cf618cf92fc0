package app.bookstore.model

/**
 * The price of the next chapters and the reader's balance, for the unlock dialog.
 */
data class SubscribeInfo(
    @JvmField val chapterId: Int = 0,
    @JvmField val price: Int = 0,
    @JvmField val balance: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val discount: Int = 0,
    @JvmField val autoSubscribe: Boolean = false,
    @JvmField val title: String = "",
    @JvmField val summary: String = "",
    @JvmField val type: Int = 0,
    @JvmField val code: Int = 0,
    @JvmField val message: String = "",
    @JvmField val chapter: com.elritix.domain.model.ChapterDetail? = null
)
