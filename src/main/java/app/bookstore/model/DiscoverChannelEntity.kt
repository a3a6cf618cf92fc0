package app.bookstore.model

/**
 * A channel tab of the discover page.
 */
data class DiscoverChannelEntity(
    @JvmField val id: Int = 0,
    @JvmField val name: String = ""
) {
    val channelId: Int get() = id
    val channelName: String get() = name
}
