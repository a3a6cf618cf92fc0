package app.bookstore.model

/**
 * Ads inside web pages: the slots, whether on, and their timing in milliseconds.
 */
data class WebViewAdConfig(
    @JvmField val items: List<String> = emptyList(),
    @JvmField val enabled: Boolean = false,
    @JvmField val intervalMillis: Long = 0L,
    @JvmField val durationMillis: Long = 0L
)
