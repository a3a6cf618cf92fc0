package app.bookstore.model

/**
 * A chapter preview.
 */
data class ChapterPreItem(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val content: String = ""
)
