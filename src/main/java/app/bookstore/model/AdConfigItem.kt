package app.bookstore.model

/**
 * One ad placement and whether it is enabled.
 */
data class AdConfigItem(
    @JvmField val name: String = "",
    @JvmField val enabled: Boolean = false,
    @JvmField val id: Int = 0,
    @JvmField val url: String = "",
    @JvmField val type: Int = 0
)
