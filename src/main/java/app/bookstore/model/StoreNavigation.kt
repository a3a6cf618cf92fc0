package app.bookstore.model

/**
 * A shortcut button of the store page. section is the store section it was loaded for.
 */
data class StoreNavigation(
    @JvmField val section: Int = 0,
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val icon: String = "",
    @JvmField val link: String = "",
    @JvmField val type: String = ""
) {
    val iconUrl: String get() = icon
}
