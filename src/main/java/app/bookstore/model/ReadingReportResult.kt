package app.bookstore.model

/**
 * The reading time the server counted.
 */
data class ReadingReportResult(
    @JvmField val userId: Int = 0,
    @JvmField val date: String = "",
    @JvmField val duration: Int = 0,
    @JvmField val startTime: Long = 0L,
    @JvmField val endTime: Long = 0L
)
