package app.bookstore.model

/**
 * An entry of the account page's menu. status 1 shows a red dot, 2 and 3 show message.
 */
data class ActItemModel(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val imageUrl: String = "",
    @JvmField val url: String = "",
    @JvmField val message: String = "",
    @JvmField val color: String = "",
    @JvmField val status: Int = 0,
    @JvmField val type: Int = 0,
    /** "up" for the list above the grid; anything else goes to the grid. */
    @JvmField val position: String = ""
)
