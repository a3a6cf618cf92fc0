package app.bookstore.model

/**
 * The check-in calendar and what today's check-in gives.
 */
data class CheckIn(
    @JvmField val days: List<WelfareSignItem> = emptyList(),
    @JvmField val todayPremium: Int = 0,
    @JvmField val checkedIn: Boolean = false,
    @JvmField val continuousDays: Int = 0
)
