package app.bookstore.model

/**
 * A chapter preview on the end page.
 */
data class EndPageChapter(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val content: String = ""
)
