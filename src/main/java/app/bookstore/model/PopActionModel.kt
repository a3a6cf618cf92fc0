package app.bookstore.model

/**
 * The user-action pop-ups of every page and when they expire (seconds).
 */
data class PopActionModel(
    @JvmField val timestamp: Int = 0,
    @JvmField val pops: MutableMap<String,UserActionPop> = mutableMapOf()
)
