package app.bookstore.model

/**
 * A banner: image and the link it opens.
 */
data class Banner(
    @JvmField val title: String = "",
    @JvmField val image: String = "",
    @JvmField val link: String = ""
) {
    @JvmField val imageUrl: String = image
}
