package app.bookstore.model

/**
 * A coupon or card of the reader. Times are in seconds; folded and remindHidden are display states.
 */
data class BenefitsCard(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val desc: String = "",
    @JvmField val shortDesc: String = "",
    @JvmField val iconUrl: String = "",
    @JvmField val startTime: Long = 0L,
    @JvmField val endTime: Long = 0L,
    @JvmField val status: Int = 0,
    @JvmField val usingButton: String = "",
    @JvmField val usingDesc: String = ""
) {
    @JvmField var folded: Boolean = true
    @JvmField var remindHidden: Boolean = false
}
