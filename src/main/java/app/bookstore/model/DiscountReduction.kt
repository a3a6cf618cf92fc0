package app.bookstore.model

/**
 * What the discount card saved.
 */
data class DiscountReduction(
    @JvmField val total: Int = 0,
    @JvmField val desc: String = ""
)
