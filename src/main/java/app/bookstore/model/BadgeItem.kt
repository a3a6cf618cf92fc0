package app.bookstore.model

/**
 * A red-dot badge: shown when show is true, with an optional count.
 */
data class BadgeItem(
    @JvmField val show: Boolean = false,
    @JvmField val count: Int = 0,
    @JvmField val text: String = "",
    @JvmField val time: Long = 0L
)
