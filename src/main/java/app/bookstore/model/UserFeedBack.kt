package app.bookstore.model

/**
 * A feedback thread of the reader: who, when, text, images and the replies. backType is the
 * label of the feedback's kind; showTips marks a thread with a reply not yet read.
 */
data class UserFeedBack(
    @JvmField val id: Int = 0,
    @JvmField val nickName: String = "",
    @JvmField val avatarUrl: String = "",
    @JvmField val time: String = "",
    @JvmField val content: String = "",
    @JvmField val imageUrls: List<String> = emptyList(),
    @JvmField val backNum: Int = 0,
    @JvmField val backType: String = "",
    @JvmField val showTips: Boolean = false
) {
    val images: List<String> get() = imageUrls
}
