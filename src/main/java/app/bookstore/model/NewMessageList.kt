package app.bookstore.model

/**
 * The categories and messages of the new message center.
 */
data class NewMessageList(
    @JvmField val types: List<MessageItem> = emptyList(),
    @JvmField val messages: List<NewMessage> = emptyList()
)
