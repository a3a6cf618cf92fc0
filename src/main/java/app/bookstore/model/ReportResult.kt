package app.bookstore.model

/**
 * The answer to a comment report.
 */
data class ReportResult(
    @JvmField val code: Int = 0,
    @JvmField val desc: String = ""
)
