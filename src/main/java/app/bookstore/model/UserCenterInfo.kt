package app.bookstore.model

/**
 * The hints and badges of the account page, the bottom navigation and the store tab, from the
 * server's user-center badges. Each is null when the server sent none.
 */
data class UserCenterInfo(
    @JvmField val payHint: HintInfo? = null,
    @JvmField val feedbackHint: HintInfo? = null,
    @JvmField val benefits_hint: HintInfo? = null,
    @JvmField val messageBadge: HintInfo? = null,
    @JvmField val account_manager: HintInfo? = null,
    @JvmField val event_center: HintInfo? = null,
    @JvmField val notification: NotificationBadge? = null,
    @JvmField val limitAct: HintInfo? = null
)

/** The unread-message badge of the user tab and the launcher icon. */
data class NotificationBadge(
    @JvmField val showBadge: Boolean = false,
    @JvmField val count: Int = 0
)
