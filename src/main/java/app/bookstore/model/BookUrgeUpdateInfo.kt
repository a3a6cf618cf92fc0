package app.bookstore.model

/**
 * How many readers asked for the next chapter and when the reader last did (seconds).
 */
data class BookUrgeUpdateInfo(
    @JvmField val count: Int = 0,
    @JvmField val urgeTime: Long = 0L
)
