package app.bookstore.model

/**
 * A banner of the store.
 */
data class BannerEntity(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val image: String = "",
    @JvmField val type: String = "",
    @JvmField val link: String = "",
    @JvmField val description: String = "",
    @JvmField val label: String = "",
    @JvmField val bookId: Int = 0
) {
    val url: String get() = link
}
