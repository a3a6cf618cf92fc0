package app.bookstore.model

/**
 * A message category with its count.
 */
data class MessageItem(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val icon: String = "",
    @JvmField val count: Int = 0,
    @JvmField val extra: String = ""
) {
    /** The message type the count is for (the category's id). */
    val type: Int get() = id
    /** The unread messages of the category. */
    val unreadCount: Int get() = count
}
