package app.bookstore.model

/**
 * A message category with its unread count.
 */
data class MessageTypeList(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val icon: String = "",
    @JvmField val count: Int = 0
)
