package app.bookstore.model

/**
 * A privilege of the discount card.
 */
data class DiscountPrivilege(
    @JvmField val title: String = "",
    @JvmField val desc: String = "",
    @JvmField val cover: String = ""
)
