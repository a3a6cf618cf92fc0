package app.bookstore.model

/**
 * A banner of the store.
 */
data class BannerEntity(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val image: String = "",
    @JvmField val type: Int = 0,
    @JvmField val link: String = "",
    @JvmField val description: String = "",
    @JvmField val label: String = ""
)
