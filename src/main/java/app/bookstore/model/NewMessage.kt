package app.bookstore.model

/**
 * A message of the new message center. isRead 1 means read; time is in seconds.
 */
data class NewMessage(
    @JvmField val id: Int = 0,
    @JvmField val type: Int = 0,
    @JvmField val title: String = "",
    @JvmField val content: String = "",
    @JvmField val url: String = "",
    @JvmField val image: String = "",
    @JvmField val time: Long = 0L,
    @JvmField val isRead: Int = 0,
    @JvmField val sender: String = "",
    @JvmField val extra: String = ""
)
