package app.bookstore.model

/**
 * A shortcut button of the store: name, icon and where it goes (an app path, else the url).
 */
data class NavigationItem(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val icon: String = "",
    @JvmField val path: String = "",
    @JvmField val url: String = ""
) {
    @JvmField val iconUrl: String = icon
}
