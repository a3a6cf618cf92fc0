package app.bookstore.model

/**
 * What the discount card saved.
 */
data class DiscountReductionInfo(
    @JvmField val total: Int = 0,
    @JvmField val desc: String = "",
    @JvmField val title: String = "",
    @JvmField val list: List<DiscountReductionDetail> = emptyList()
)
