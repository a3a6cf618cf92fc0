package app.bookstore.model

/**
 * A newer app version with its download.
 */
data class AppVersionNewInfo(
    @JvmField val content: String = "",
    @JvmField val title: String = "",
    @JvmField val versionCode: Int = 0,
    @JvmField val versionName: String = "",
    @JvmField val downloadUrl: String = "",
    @JvmField val fileSize: Long = 0L,
    @JvmField val md5: String = "",
    @JvmField val updateType: Int = 0,
    @JvmField val isForce: Boolean = false
)
