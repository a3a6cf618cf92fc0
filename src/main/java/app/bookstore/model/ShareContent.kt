package app.bookstore.model

/**
 * What sharing a book posts: title, text, link and image.
 */
data class ShareContent(
    @JvmField val title: String = "",
    @JvmField val content: String = "",
    @JvmField val url: String = "",
    @JvmField val image: String = ""
) {
    @JvmField val description: String = content
    @JvmField val imageUrl: String = image
    @JvmField val link: String = url
}
