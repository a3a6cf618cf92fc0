package app.bookstore.model

/**
 * A further page of messages and whether more follow.
 */
data class DLLoadMoreMessageResult(
    @JvmField val messages: List<DLMessage> = emptyList(),
    @JvmField val hasMore: Boolean = false,
    /** The unread count of each message type. */
    @JvmField val unreads: List<MessageItem> = emptyList()
)
