package app.bookstore.model

/**
 * A day of the check-in calendar. state is "signed" once checked in; today marks the current day.
 */
data class CheckInDay(
    @JvmField val day: Int = 0,
    @JvmField val count: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val hidePremium: Boolean = false,
    @JvmField val iconUrl: String = "",
    @JvmField val state: String = "",
    @JvmField val today: Boolean = false
) {
    val id: Int get() = day
}
