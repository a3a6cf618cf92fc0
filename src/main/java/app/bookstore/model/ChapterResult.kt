package app.bookstore.model

/**
 * The server's answer to a chapter report.
 */
data class ChapterResult(
    @JvmField val code: Int = 0,
    @JvmField val title: String = "",
    @JvmField val message: String = "",
    @JvmField val data: String = ""
)
