package app.bookstore.model

/**
 * A feedback message the reader sent, as the thread shows it: who, when (formatted), text and
 * images; feedType is the kind chosen when it was sent.
 */
data class UserFeed(
    @JvmField val id: Int = 0,
    @JvmField val nickname: String = "",
    @JvmField val avatar: String = "",
    @JvmField val time: String = "",
    @JvmField val content: String = "",
    @JvmField val images: List<String> = emptyList(),
    @JvmField val feedType: Int = 0
)
