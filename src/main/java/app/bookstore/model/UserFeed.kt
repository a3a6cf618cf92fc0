package app.bookstore.model

/**
 * A feedback the reader sent. time is in seconds; status tells whether it was answered.
 */
data class UserFeed(
    @JvmField val id: Int = 0,
    @JvmField val content: String = "",
    @JvmField val images: List<String> = emptyList(),
    @JvmField val time: Long = 0L,
    @JvmField val status: Int = 0,
    @JvmField val type: Int = 0,
    @JvmField val replyCount: Int = 0
)
