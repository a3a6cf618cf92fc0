package app.bookstore.model

/**
 * The event of a dedicated coupon.
 */
data class DedicatedEventInfo(
    @JvmField val days: Int = 0,
    @JvmField val eventId: Int = 0,
    @JvmField val couponCount: Int = 0
)
