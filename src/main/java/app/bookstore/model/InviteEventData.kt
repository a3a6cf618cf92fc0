package app.bookstore.model

/**
 * An invite event: its link and the reward.
 */
data class InviteEventData(
    @JvmField val url: String = "",
    @JvmField val title: String = "",
    @JvmField val reward: Int = 0
)
