package app.bookstore.model

/**
 * The red-dot badges of the account page.
 */
data class UserBadge(
    @JvmField val pay: BadgeItem? = null,
    @JvmField val feedback: BadgeItem? = null,
    @JvmField val taskDaily: BadgeItem? = null,
    @JvmField val message: BadgeItem? = null,
    @JvmField val eventCenter: BadgeItem? = null,
    @JvmField val prizeCenter: BadgeItem? = null,
    @JvmField val userPremium: BadgeItem? = null
) {
    fun hasAny(): Boolean = listOf(pay, feedback, taskDaily, message, eventCenter, prizeCenter, userPremium).any { it?.show == true }
}
