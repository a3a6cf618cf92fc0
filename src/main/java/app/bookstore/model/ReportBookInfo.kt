package app.bookstore.model

/**
 * A book that can be reported.
 */
data class ReportBookInfo(
    @JvmField val bookId: Int = 0,
    @JvmField val title: String = "",
    @JvmField val author: String = "",
    @JvmField val status: Int = 0
)
