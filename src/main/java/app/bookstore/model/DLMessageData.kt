package app.bookstore.model

/**
 * The message categories and messages of the message center.
 */
data class DLMessageData(
    @JvmField val types: List<MessageItem> = emptyList(),
    @JvmField val messages: List<DLMessage> = emptyList(),
    @JvmField val pageIds: List<Int> = emptyList()
) {
    val items: List<DLMessage> get() = messages
}
