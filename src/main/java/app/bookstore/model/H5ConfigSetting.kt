package app.bookstore.model

/**
 * When the web pop-up counts reset (seconds).
 */
data class H5ConfigSetting(
    @JvmField val resetInterval: Long = 0L,
    // whether the pop-up's page may not load media
    @JvmField val blockRedirect: Boolean = false
)
