package app.bookstore.model

/**
 * A newer app version: what changed, whether it must be installed (type), its version and title.
 */
data class UpdateInfo(
    @JvmField val content: String = "",
    @JvmField val type: Int = 0,
    @JvmField val versionName: String = "",
    @JvmField val title: String = ""
)
