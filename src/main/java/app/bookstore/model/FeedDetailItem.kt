package app.bookstore.model

/**
 * One exchange of a feedback thread as the detail page shows it.
 */
data class FeedDetailItem(
    @JvmField val reply: FeedDetailReply? = null,
    @JvmField val user: UserFeed? = null
)
