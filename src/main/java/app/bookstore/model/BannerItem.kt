package app.bookstore.model

/**
 * A topic banner of the store.
 */
data class BannerItem(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val image: String = "",
    @JvmField val link: String = "",
    @JvmField val bookId: Int = 0,
    @JvmField val type: String = ""
) {
    @JvmField val url: String = link
}
