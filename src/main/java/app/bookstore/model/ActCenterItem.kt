package app.bookstore.model

/**
 * An event of the event centre. fireFlag marks a hot event; times are in seconds.
 */
data class ActCenterItem(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val desc: String = "",
    @JvmField val imageUrl: String = "",
    @JvmField val url: String = "",
    @JvmField val startTime: Long = 0L,
    @JvmField val endTime: Long = 0L,
    @JvmField val status: Int = 0,
    @JvmField val fireFlag: Int = 0
)
