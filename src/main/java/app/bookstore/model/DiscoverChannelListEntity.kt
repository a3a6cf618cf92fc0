package app.bookstore.model

/**
 * The channel tabs of the discover page.
 */
data class DiscoverChannelListEntity(
    @JvmField val channels: List<DiscoverChannelEntity> = emptyList()
)
