package app.bookstore.model

/**
 * A list of content entries.
 */
data class ContentList(
    @JvmField val list: List<ContentInfo> = emptyList()
)
