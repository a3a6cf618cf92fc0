package app.bookstore.model

/**
 * A piece of content with its body.
 */
data class ContentDetail(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val content: String = ""
)
