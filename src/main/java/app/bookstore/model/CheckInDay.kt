package app.bookstore.model

/**
 * A day of the check-in calendar. state tells whether it was checked in.
 */
data class CheckInDay(
    @JvmField val day: Int = 0,
    @JvmField val count: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val hidePremium: Boolean = false,
    @JvmField val iconUrl: String = "",
    @JvmField val state: Int = 0
)
