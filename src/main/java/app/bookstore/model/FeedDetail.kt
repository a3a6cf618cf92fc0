package app.bookstore.model

/**
 * One exchange of a feedback thread: the reader's message or a reply.
 */
data class FeedDetail(
    @JvmField val reply: FeedDetailReply? = null,
    @JvmField val user: UserFeed? = null
) {
    /** The reader's message under the name the thread's listeners read it by. */
    val feed: UserFeed? get() = user
}
