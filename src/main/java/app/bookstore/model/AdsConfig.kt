package app.bookstore.model

/**
 * The ad placements and the version (update time) they were loaded at.
 */
data class AdsConfig(
    @JvmField val version: Long = 0L,
    @JvmField val items: List<AdConfigItem> = emptyList()
)
