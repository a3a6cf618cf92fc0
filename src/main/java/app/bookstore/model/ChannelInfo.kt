package app.bookstore.model

/**
 * A channel with its name.
 */
data class ChannelInfo(
    @JvmField val id: Int = 0,
    @JvmField val name: String = ""
)
