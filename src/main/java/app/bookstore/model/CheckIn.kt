package app.bookstore.model

/**
 * The check-in calendar and what today's and tomorrow's check-ins give.
 */
data class CheckIn(
    @JvmField val days: List<CheckInDay> = emptyList(),
    @JvmField val todayPremium: Int = 0,
    @JvmField val tomorrowPremium: Int = 0,
    @JvmField val checkedIn: Boolean = false,
    @JvmField val continuousDays: Int = 0,
    @JvmField val date: String = ""
)
