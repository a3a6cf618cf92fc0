package app.bookstore.model

/**
 * A dedicated coupon offer: its book and event.
 */
data class DedicatedCouponInfo(
    @JvmField val book: DedicatedBookInfo = DedicatedBookInfo(),
    @JvmField val event: DedicatedEventInfo = DedicatedEventInfo()
)
