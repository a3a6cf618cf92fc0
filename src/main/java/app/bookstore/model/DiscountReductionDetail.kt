package app.bookstore.model

/**
 * One saving of the discount card.
 */
data class DiscountReductionDetail(
    @JvmField val title: String = "",
    @JvmField val coin: Int = 0
)
