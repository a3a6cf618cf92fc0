package app.bookstore.model

/**
 * A cover image URL.
 */
data class CoverUrl(
    @JvmField val url: String = ""
)
