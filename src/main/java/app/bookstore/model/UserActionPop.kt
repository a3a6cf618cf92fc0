package app.bookstore.model

/**
 * The pop-ups of one page: whether they run and the pop-up of each action.
 */
data class UserActionPop(
    @JvmField val enabled: Boolean = false,
    @JvmField val actions: MutableMap<String,ActionDetail> = mutableMapOf()
)
