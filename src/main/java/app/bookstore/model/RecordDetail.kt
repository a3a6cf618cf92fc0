package app.bookstore.model

/**
 * One line of a purchase record. time is in seconds.
 */
data class RecordDetail(
    @JvmField val name: String = "",
    @JvmField val time: Long = 0L,
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0
)
