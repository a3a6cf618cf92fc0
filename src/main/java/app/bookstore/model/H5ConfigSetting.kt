package app.bookstore.model

/**
 * When the web pop-up counts reset (seconds).
 */
data class H5ConfigSetting(
    @JvmField val resetInterval: Long = 0L
)
