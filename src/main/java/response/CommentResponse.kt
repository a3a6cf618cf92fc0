package response

/** The server's answer to a posted comment: its code and message, and the new comment's id, text and time (seconds). */
data class CommentResponse(
    @JvmField val code: Int = 0,
    @JvmField val desc: String = "",
    @JvmField val commentId: Int = 0,
    @JvmField val content: String = "",
    @JvmField val time: Long = 0L
)
