package app.bookstore.model

/**
 * A staff reply to a feedback.
 */
data class FeedDetailReply(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val content: String = "",
    @JvmField val images: List<String> = emptyList()
)
