package app.bookstore.model

/**
 * A promotion slot of the store: image and the link it opens.
 */
data class PromotionItem(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val image: String = "",
    @JvmField val link: String = ""
)
