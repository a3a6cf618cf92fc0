package app.bookstore.model

/**
 * One page of content entries.
 */
data class ContentPage(
    @JvmField val list: List<ContentInfo> = emptyList(),
    @JvmField val next: Int = 0
)
