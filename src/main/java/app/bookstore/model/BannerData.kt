package app.bookstore.model

/**
 * One slide of the store's banner carousel: image URL and the link it opens.
 */
data class BannerData(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val image: String = "",
    @JvmField val link: String = "",
    @JvmField val bookId: Int = 0,
    @JvmField val type: Int = 0
) {
    val url: String get() = link
}
