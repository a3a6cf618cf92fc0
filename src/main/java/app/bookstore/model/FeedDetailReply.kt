package app.bookstore.model

/**
 * A staff reply to a feedback: primary is its text, tertiary its images, secondary when it was
 * sent (formatted).
 */
data class FeedDetailReply(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val primary: String = "",
    @JvmField val tertiary: List<String> = emptyList(),
    @JvmField val secondary: String = ""
)
