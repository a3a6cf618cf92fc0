package app.bookstore.model

/**
 * A feedback thread of the reader: who, when, text, images and the replies.
 */
data class UserFeedBack(
    @JvmField val id: Int = 0,
    @JvmField val nickName: String = "",
    @JvmField val avatarUrl: String = "",
    @JvmField val time: String = "",
    @JvmField val content: String = "",
    @JvmField val imageUrls: List<String> = emptyList(),
    @JvmField val backNum: Int = 0,
    @JvmField val backType: Int = 0,
    @JvmField val showTips: Boolean = false
)
