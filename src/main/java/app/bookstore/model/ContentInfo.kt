package app.bookstore.model

/**
 * A short content entry.
 */
data class ContentInfo(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val image: String = "",
    @JvmField val link: String = ""
)
