package app.bookstore.model

/**
 * A web pop-up: the page, how often it may still show and how long (seconds) it waits before showing.
 */
data class H5Config(
    @JvmField val id: Int = 0,
    @JvmField val url: String = "",
    @JvmField val showNum: Int = 0,
    @JvmField val remainingShowNum: Int = 0,
    @JvmField val minDuration: Int = 0,
    @JvmField val maxDuration: Int = 0
)
