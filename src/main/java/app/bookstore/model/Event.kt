package app.bookstore.model

/**
 * An event with its coupons.
 */
data class Event(
    @JvmField val id: Int = 0,
    @JvmField val days: Int = 0,
    @JvmField val eventId: Int = 0,
    @JvmField val couponCount: Int = 0,
    @JvmField val image: String = "",
    @JvmField val name: String = "",
    @JvmField val desc: String = ""
)
