package app.bookstore.model

/**
 * An entry of the account page's menu.
 */
data class MotionMenu(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val icon: String = "",
    @JvmField val url: String = "",
    @JvmField val type: Int = 0,
    @JvmField val sort: Int = 0,
    @JvmField val status: Int = 0,
    @JvmField val tag: String = ""
)
